package com.lansatix.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.lansatix.sdk.util.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the SDK.<br><br>
 * To initialize the SDK, an application needs to call:<br><br>
 * <pre>{@code Draco.init(Activity activity, String appKey, InitListener listener)}</pre>
 * where:<br>
 * <ul>
 * <li><b>activity</b> is the activity whose application context is used by the SDK</li>
 * <li><b>appKey</b> is the application key</li>
 * <li><b>listener</b> is an implementation of the <code>InitListener</code> interface which receives the result of the initialization</li></ul>
 * Decisions are then requested through the nested <code>Ads</code>, <code>Mkt</code> and <code>App</code> classes.
 */
public final class Draco {
    static final String preferencesName = "WODraco";
    private static final String sdkVersion = "1.6.0";
    private static final String protocolVersion = "1";
    private static final int minApiLevel = 19;
    private static Context initContext;
    private static final int deviceApiLevel = Build.VERSION.SDK_INT;
    private static final HandlerThread mainThread = new HandlerThread("sdkMainThread");
    private static final AtomicBoolean decisionInProgress = new AtomicBoolean(false);
    private static final AtomicInteger decisionCounter = new AtomicInteger();
    static ArrayList contextClassNames = new ArrayList();
    private static String appKey = null;
    private static String extraData = "";
    private static String spareString = null;
    private static String spareValue = null;
    private static SdkState status = SdkState.INACTIVE;
    private static Handler handler = null;
    private static Context currentContext = null;
    private static Context applicationContext = null;
    private static JSONObject decisionData = null;
    private static InitListener initListener = null;
    private static boolean needsDecoding = true;
    private static DecisionCache.CachedDecision decisionResult = null;

    /**
	 * The <code>Ads</code> class requests decisions for the <code>ads</code> product.
	 */
	public static final class Ads {
	    private static final Product currentProduct;

		static {
	        currentProduct = Product.ads;
	    }

	    private Ads() {
	        throw new AssertionError();
	    }

	    private static JSONObject buildClientToken(DracoAdsConfig dracoAdsConfig,
	            DracoAdsConfig.EventType eventType, JSONObject data) {
	        if (data == null) {
	            data = new JSONObject();
	        }
	        try {
	            JSONObject token = data.put("", dracoAdsConfig.supplierID)
	            .put("pp", dracoAdsConfig.publisherID)
	            .put("", dracoAdsConfig.campaign)
	            .put("", dracoAdsConfig.advertiserID)
	            .put("", dracoAdsConfig.adsID)
	            .put("", StringDecoder.getDeviceId(currentContext));
	            DracoAdsConfig.MediaType media = dracoAdsConfig.media;
	            token.put("", media != null ? media.code : null)
	            .put("", dracoAdsConfig.size != null ? dracoAdsConfig.size.code : null)
	            .put("", eventType.code)
	            .put("", currentContext != null ? currentContext.getPackageName() : "unknownbundle");
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return data;
	    }

		/**
		 * Requests a decision for the impression of an Ad.
		 * @param dracoAdsConfig the configuration of the Ad.
		 */
	    public static void measureImpression(DracoAdsConfig dracoAdsConfig) {
	        measureImpression(dracoAdsConfig, null, null);
	    }

	    /**
		 * Requests a decision for the impression of an Ad.
		 * @param dracoAdsConfig the configuration of the Ad.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public static void measureImpression(DracoAdsConfig dracoAdsConfig,
	            DecisionListener listener) {
	        measureImpression(dracoAdsConfig, listener, null);
	    }

		/**
		 * Requests a decision for the impression of an Ad.
		 * @param dracoAdsConfig the configuration of the Ad.
		 * @param decisionListener receives the resulting <code>DracoInfo</code> events.
		 * @param dataObject a <code>JSONObject</code> with other data that may be relevant for the decision.
		 */
	    public static void measureImpression(DracoAdsConfig dracoAdsConfig, DecisionListener decisionListener,
	            JSONObject dataObject) {
	        decision(buildClientToken(dracoAdsConfig, DracoAdsConfig.EventType.IMPRESSION, dataObject), decisionListener);
	    }

	    /**
		 * Requests a decision for the user's interaction with an Ad.
		 * @param dracoAdsConfig the configuration of the Ad.
		 */
	    public static void measureInteraction(DracoAdsConfig dracoAdsConfig) {
	        measureInteraction(dracoAdsConfig, null, null);
	    }

	    /**
		 * Requests a decision for the user's interaction with an Ad.
		 * @param dracoAdsConfig the configuration of the Ad.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public static void measureInteraction(DracoAdsConfig dracoAdsConfig, DecisionListener listener) {
	        measureInteraction(dracoAdsConfig, listener, null);
	    }

	    /**
		 * Requests a decision for the user's interaction with an Ad.
		 * @param dracoAdsConfig the configuration of the Ad.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 * @param data a <code>JSONObject</code> with other data that may be relevant for the decision.
		 */
	    public static void measureInteraction(DracoAdsConfig dracoAdsConfig, DecisionListener listener,
	            JSONObject data) {
	        decision(buildClientToken(dracoAdsConfig, DracoAdsConfig.EventType.INTERACTION, data), listener);
	    }

	    /**
		 * Attaches an interaction decision to the given view.
		 * @param view the view to attach the decision to.
		 * @param dracoAdsConfig the configuration of the Ad.
		 */
	    public static void measureOnInteraction(View view, DracoAdsConfig dracoAdsConfig) {
	        measureOnInteraction(view, dracoAdsConfig, null, null);
	    }

	    /**
		 * Attaches an interaction decision to the given view.
		 * @param view the view to attach the decision to.
		 * @param dracoAdsConfig the configuration of the Ad.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public static void measureOnInteraction(View view, DracoAdsConfig dracoAdsConfig,
	            DecisionListener listener) {
	        measureOnInteraction(view, dracoAdsConfig, listener, null);
	    }

	    /**
		 * Attaches an interaction decision to the given view.
		 * @param view the view to attach the decision to.
		 * @param dracoAdsConfig the configuration of the Ad.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 * @param data a <code>JSONObject</code> with other data that may be relevant for the decision.
		 */
	    public static void measureOnInteraction(View view, DracoAdsConfig dracoAdsConfig,
	            DecisionListener listener, JSONObject data) {
	        attachDecision(view,
	                buildClientToken(dracoAdsConfig, DracoAdsConfig.EventType.INTERACTION, data), listener);
	    }

	    /**
		 * The <code>getStatus()</code> method tells whether this product of the SDK is ready to be used.
		 **/
	    public static DracoInfo getStatus() {
	        DracoInfo result;
	        if (Draco.getState() == SdkState.READY) {
	            if (DecisionConfig.hasDecision(currentProduct)) {
	                result = new DracoInfo(0, "");
	            } else {
	                result = new DracoInfo(7,
	                        "Product " + currentProduct.name() + " is not enabled");
	            }
	        } else if (Draco.getState() == SdkState.INACTIVE) {
	            result = new DracoInfo(1,
	                    "SDK has not been initialized");
	        } else if (Draco.getState() == SdkState.INITIALIZING) {
	            result = new DracoInfo(2,
	                    "SDK is initializing");
	        } else {
	            result = new DracoInfo(4,
	                    "SDK has been killed");
	        }

	        return result;
	    }

	    /**
		 * Requests a decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void decision(JSONObject data, DecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        final DracoInfo status = getStatus();
	        if (status.getCode() == 0) {
	            Draco.startDecision(currentProduct, DecisionMode.interactive,
	                    data, listener);
	        } else {
	            if (listener != null) {
	                listener.onDecisionError(status, data);
	            }
	        }
	    }

	    /**
		 * Requests a decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.
		 **/
	    public static void decision(JSONObject data) {
	        decision(data, null);
	    }

	    /**
		 * Requests a decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void decision(DecisionListener listener) {
	        decision(null, listener);
	    }

	    /**
		 * Requests a decision.
		 **/
	    public static void decision() {
	        decision(null, null);
	    }

	    /**
		 * Removes the decision attached to the given view.
		 * @param view the view component the decision was attached to.
		 **/
	    public synchronized static void detachDecision(View view) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker.removeTouchListener(view);
	    }

		/**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param dracoConfig the data sent with the decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public synchronized static void attachDecision(View view,
	            JSONObject dracoConfig, DecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker
	                .installTouchListener(view, currentProduct, DecisionMode.interactive, dracoConfig, listener);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void attachDecision(View view,
	            DecisionListener listener) {
	        attachDecision(view, null, listener);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param dracoConfig the data sent with the decision.
		 */
	    public static void attachDecision(View view,
	            JSONObject dracoConfig) {
	        attachDecision(view, dracoConfig, null);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 */
	    public static void attachDecision(View view) {
	        attachDecision(view, null, null);
	    }
	}

	/**
	 * The <code>App</code> class requests decisions for the <code>app</code> product.
	 */
	public static final class App {
	    private static final Product currentProduct;

		static {
	        currentProduct = Product.app;
	    }

	    private App() {
	        throw new AssertionError();
	    }

	    private static JSONObject buildClientToken(DracoAppConfig dracoAppConfig,
	            JSONObject data) {
	        if (data == null) {
	            data = new JSONObject();
	        }
	        
	        String appPackage;
	        if (currentContext != null) {
	        	appPackage = currentContext.getPackageName();
	        } else {
	        	appPackage = "unknownbundle";
			}

	        try {
	            data.put("", StringDecoder.getDeviceId(currentContext))
	          .put("", dracoAppConfig.actionType.code)
	          .put("_href_domain", appPackage)
	        .put("_page", appPackage)
            .put("", appPackage);

	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return data;
	    }

	    /**
		 * Attaches an active decision with the given configuration to the view.
		 * @param view the view on which touch events are collected.
		 */
	    public static void measure(View view,
	    		DracoAppConfig appConfig,
	            ActiveDecisionListener listener, JSONObject data) {
	        attachActiveDecision(view,
	                buildClientToken(appConfig, data), listener);
	    }

	    /**
		 * Requests an active decision with the given configuration.
		 */
	    public static void measure(DracoAppConfig appConfig,
	            ActiveDecisionListener listener, JSONObject data) {
	        activeDecision(buildClientToken(appConfig, data),
	                listener);
	    }

		/**
		  * Attaches an active decision for an account login to the view.
		  * @param view the view on which touch events are collected.
		 */
	    public static void measureLogin(View view, ActiveDecisionListener listener,
	            JSONObject data) {
	        measure(view, new DracoAppConfig(DracoAppConfig.ActionType.ACCOUNT_LOGIN), listener, data);
	    }

	    /**
		  * Requests an active decision for an account login.
		 */
	    public static void measureLogin(ActiveDecisionListener listener, JSONObject data) {
	        measure(new DracoAppConfig(DracoAppConfig.ActionType.ACCOUNT_LOGIN), listener, data);
	    }

	    /**
		 * Requests a decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void decision(JSONObject data,
	            DecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        final DracoInfo dracoInfo = App.getStatus();
	        if (dracoInfo.getCode() == 0) {
	            Draco.startDecision(currentProduct, DecisionMode.interactive,
	                    data, listener);
	        } else {
	            if (listener != null) {
	                listener.onDecisionError(dracoInfo, data);
	            }
	        }
	    }

	    /**
		 * Requests a decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public static void decision(DecisionListener listener) {
	        decision(null, listener);
	    }

	    /**
		 * Requests a decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.
		 */
	    public static void decision(JSONObject data) {
	        decision(data, null);
	    }

	    /**
		 * Requests a decision.
		 */
	    public static void decision() {
	        decision(null, null);
	    }

	    /**
		 * Measures the form views (<code>EditText</code> and <code>Button</code>).
		 * @see com.lansatix.sdk.TouchTracker
		 */
	    public static void protectForms() {
	        if (App.getStatus().getCode() == 0) {
	           UiEventTracker.enableEditTextScan();
	        }
	    }

	    /**
		 * Measures the views listed in the given data.
		 */
	    public static void protectView(JSONObject data) {
	    	if (App.getStatus().getCode() == 0) {
	            UiEventTracker.loadTrackedIds(data);
	        }
	    }

	    /**
		 * Measures the given views.
		 * @param views the views to measure.
		 */
	    public static void protectView(View... views) {
	        if (App.getStatus().getCode() == 0) {
	            UiEventTracker.trackViews(views);
	        }
	    }

		/**
		 * The <code>getStatus()</code> method tells whether this product of the SDK is ready to be used.
		 */
	    public static DracoInfo getStatus() {
	        DracoInfo result;
	        if (Draco.getState() == SdkState.READY) {
	            if (DecisionConfig.hasDecision(currentProduct)) {
	                result = new DracoInfo(0, "");
	            } else {
	                result = new DracoInfo(7,
	                        "Product " + currentProduct.name() + " is not enabled");
	            }
	        } else if (Draco.getState() == SdkState.INACTIVE) {
	            result = new DracoInfo(1,
	                    "SDK has not been initialized");
	        } else if (Draco.getState() == SdkState.INITIALIZING) {
	            result = new DracoInfo(2,
	                    "SDK is initializing");
	        } else {
	            result = new DracoInfo(4,
	                    "SDK has been killed");
	        }

	        return result;
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param dracoDecisionListener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void attachDecision(View view,
	            DecisionListener dracoDecisionListener) {
	        attachDecision(view, null, dracoDecisionListener);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param data the data sent with the decision.
		 */
	    public static void attachDecision(View view, JSONObject data) {
	        attachDecision(view, data, null);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 */
	    public static void attachDecision(View view) {
	        attachDecision(view, null, null);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view on which touch events are collected.
		 * @param data the data sent with the decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public synchronized static void attachDecision(View view, JSONObject data,
	            DecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker.installTouchListener(view, currentProduct,
	                DecisionMode.interactive, data, listener);
	    }

	    /**
		 * Removes the decision attached to the given view.
		 * @param view the view the decision was attached to.
		 */
	    public static synchronized void detachDecision(View view) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker.removeTouchListener(view);
	    }

	    /**
		 * Requests an active decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void activeDecision(ActiveDecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        activeDecision(null, listener);
	    }

	    /**
		 * Requests an active decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void activeDecision(JSONObject data,
	            ActiveDecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        final DracoInfo dracoInfo = App.getStatus();
	        if (dracoInfo.getCode() == 0) {
	            Draco.startDecision(currentProduct, DecisionMode.active,
	                    data, listener);
	        } else {
	            listener.onDecisionError(dracoInfo, data);
	        }
	    }

	    /**
		 * Attaches an active decision to the given view.
		 * @param view the view on which touch events are collected.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public static void attachActiveDecision(View view,
	            ActiveDecisionListener listener) {
	        attachActiveDecision(view, null, listener);
	    }

	    /**
		 * Attaches an active decision to the given view.
		 * @param view the view on which touch events are collected.
		 * @param data the data sent with the decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public synchronized static void attachActiveDecision(View view, JSONObject data,
	            ActiveDecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker.installTouchListener(view, currentProduct,
	                DecisionMode.active, data, listener);
	    }
	}

    public static enum Product {ads, mkt, app}

	/**
	 * The <code>Mkt</code> class requests decisions for the <code>mkt</code> product.
	 */
	public static final class Mkt {
	    private static final Product currentProduct;

		static {
	        currentProduct = Product.mkt;
	    }

	    private Mkt() {
	        throw new AssertionError();
	    }

	    private static JSONObject buildClientToken(String pageName,
	            DracoMktConfig dracoMktConfig, DracoMktConfig.MktEventType dataEventType,
	            JSONObject data) {
	        if (data == null) {
	            data = new JSONObject();
	        }
	        try {
	            data.put("", dracoMktConfig.supplierID)
	            .put("pp", dracoMktConfig.publisherID)
	            .put("", dracoMktConfig.campaign)
	            .put("_page", pageName)
                .put("page", pageName)
                .put("", StringDecoder.getDeviceId(currentContext))
	            .put("", dataEventType.code)
	            .put("", currentContext != null ? currentContext.getPackageName() : "unknownbundle");
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return data;
	    }

		/**
		 * Requests a decision for a page view.
		 */
	    public static void measurePageView(String pageName, DracoMktConfig dracoMktConfig) {
	        measurePageView(pageName, dracoMktConfig,
	                null, null);
	    }

	    /**
		 * Requests a decision for a page view.
		 */
	    public static void measurePageView(String pageName, DracoMktConfig dracoMktConfig,
	            DecisionListener listener) {
	        measurePageView(pageName, dracoMktConfig, listener, null);
	    }

	    /**
		 * Requests a decision for a page view.
		 */
	    public static void measurePageView(String pageName, DracoMktConfig config,
	    		DecisionListener listener, JSONObject data) {
	        decision(buildClientToken(pageName, config, DracoMktConfig.MktEventType.PAGE_VIEW, data),
	                listener);
	    }

	    /**
		 * Requests a decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.<br>
		 * @param listener An interface which is called when a decision is available or when an error occurs.<br>
		 **/
	    public static void decision(JSONObject data, DecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        final DracoInfo dracoInfo = Mkt.getStatus();
	        if (dracoInfo.getCode() == 0) {
	            Draco.startDecision(currentProduct, DecisionMode.interactive,
	                    data, listener);
	        } else {
	            if (listener != null) {
	                listener.onDecisionError(dracoInfo, data);
	            }
	        }
	    }

	    /**
		 * Requests a decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.<br>
		 **/
	    public static void decision(JSONObject data) {
	        decision(data, null);
	    }

	    /**
		 * Requests a decision.
		 **/
	    public static void decision(DecisionListener listener) {
	        decision(null, listener);
	    }

	    /**
		 * Requests a decision.
		 **/
	    public static void decision() {
	        decision(null, null);
	    }

	    /**
		 * Requests an active decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void activeDecision(ActiveDecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        activeDecision(null, listener);
	    }

	    /**
		 * Requests an active decision.
		 * @param data A <code>JSONObject</code> which is sent to the backend with all the other generated data.<br>
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 **/
	    public static void activeDecision(JSONObject data,
	            ActiveDecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        final DracoInfo dracoInfo = Mkt.getStatus();
	        if (dracoInfo.getCode() == 0) {
	            Draco.startDecision(currentProduct, DecisionMode.active,
	                    data, listener);
	        } else {
	            listener.onDecisionError(dracoInfo, data);
	        }
	    }

	    /**
		 * Attaches an active decision to the given view.
		 * @param view the view on which touch events are collected.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public static void attachActiveDecision(View view,
	            ActiveDecisionListener listener) {
	        attachActiveDecision(view, null, listener);
	    }

	    /**
		 * Attaches an active decision to the given view.
		 * @param view the view on which touch events are collected.
		 * @param data the data sent with the decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public synchronized static void attachActiveDecision(View view, JSONObject data,
	            ActiveDecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker.installTouchListener(view, currentProduct,
	                DecisionMode.active, data, listener);
	    }

		/**
		 * The <code>getStatus()</code> method tells whether this product of the SDK is ready to be used.
		 **/
	    public static DracoInfo getStatus() {
	        DracoInfo result;
	        if (Draco.getState() == SdkState.READY) {
	            if (DecisionConfig.hasDecision(currentProduct)) {
	                result = new DracoInfo(0, "");
	            } else {
	                result = new DracoInfo(7,
	                        "Product " + currentProduct.name() + " is not enabled");
	            }
	        } else if (Draco.getState() == SdkState.INACTIVE) {
	            result = new DracoInfo(1,
	                    "SDK has not been initialized");
	        } else if (Draco.getState() == SdkState.INITIALIZING) {
	            result = new DracoInfo(2,
	                    "SDK is initializing");
	        } else {
	            result = new DracoInfo(4,
	                    "SDK has been killed");
	        }

	        return result;
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param listener receives the resulting <code>DracoInfo</code> events.<br>
		 **/
	    public static void attachDecision(View view, DecisionListener listener) {
	        attachDecision(view, null, listener);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param data the data sent with the decision.
		 */
	    public static void attachDecision(View view, JSONObject data) {
	        attachDecision(view, data, null);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 */
	    public static void attachDecision(View view) {
	        attachDecision(view, null, null);
	    }

	    /**
		 * Attaches a decision to the given view.
		 * @param view the view component to which the decision is attached.
		 * @param data the data sent with the decision.
		 * @param listener receives the resulting <code>DracoInfo</code> events.
		 */
	    public synchronized static void attachDecision(View view, JSONObject data,
	            DecisionListener listener) {
	        if (!isNotKilled()) {
	            return;
	        }

	        TouchTracker.installTouchListener(view, currentProduct,
	                DecisionMode.interactive, data, listener);
	    }

	    /**
		 * Removes the decision attached to the given view.
		 * @param view the view component the decision was attached to.
		 */
	    public static synchronized void detachDecision(View view) {
	        if (!isNotKilled()) {
	            return;
	        }
	        TouchTracker.removeTouchListener(view);
	    }
	}

	enum SdkState {INACTIVE, INITIALIZING, READY, KILLED}

	enum DecisionMode {
	    active(2),
	    interactive(0);

	    final int value;

	    DecisionMode(int value) {
	        this.value = value;
	    }
	}

	private Draco() {
	    throw new AssertionError();
	}

	// Decodes the extra data and every field of StringTable once.
	static void decodeStrings() {
	    if(!needsDecoding) return;
	    needsDecoding = false;
	    extraData = StringDecoder.decode(extraData);
	    for (Field f : StringTable.class.getDeclaredFields()) {
	        try {
	            f.setAccessible(true);
	            f.set(null, StringDecoder.decode((String) f.get(null)));
	            f.setAccessible(false);
	        } catch (Exception ex) {
	            ex.getMessage();
	        }
	    }
	}

	private static void loadConfig() {
		StackTraceElement[] deobfStack = new Throwable().getStackTrace();
		AtomicInteger cnt = SystemServices.counter;
		SystemServices.stackTrace = deobfStack;
	    if (mainThread.getState() == Thread.State.NEW) {
			mainThread.start();
		}
	    if (handler == null) {
			handler = new Handler(mainThread.getLooper());
		}
	    handler.post(new Runnable() {
	        private String EncodeURIComponent(String s) {
	            String result = null;
	            if (s == null) {
	                return null;
	            }
	            try {
	                result = URLEncoder.encode(s, "UTF-8");
	            } catch (UnsupportedEncodingException exc) {
	            }
	            return result;
	        }

	        public void run() {
				StringBuilder sb = new StringBuilder();
	        	sb.append(extraData);
	            String encodedAppKey = EncodeURIComponent(appKey);
	            sb.append("");
	            sb.append(encodedAppKey).append("");
	            sb.append(getProtocolVersion()).append("")
	                    .append(getProtocolVersion()).append("");
	            final SharedPreferences preferences = currentContext.getSharedPreferences(preferencesName, 0);
	            String referrerKey = preferences.getString("", null);
	            sb.append((referrerKey == null || referrerKey.equals("")) ? "0" : referrerKey);
	            
	            JSONObject dataObject;
	            DracoInfo dracoInfo;
	            try {
	            	dataObject = HttpClient.getInstance().readResponse(sb.toString());
	            	DecisionConfig.loadConfig(dataObject);
	            	dracoInfo = new DracoInfo(0, "");
	            } catch (Exception ex) {
	                ex.getMessage();
	                String message = ex.getMessage();
	                if (message == null) {
	                	message = ex.getClass().getName();
					}
	                dracoInfo = new DracoInfo(9,
	                        message);
	            }
	            if (dracoInfo.getCode() == 0) {
	            	if (DecisionConfig.getNoStartFlag() == 0) {
	            		status = SdkState.READY;
	            		DecisionCache.prefetchAll();
	            		if (initListener != null) {
	            			initListener.onLoad(dracoInfo);
	            		}
	            	} else {
						stopSdk();
	            		if (initListener != null) {
	            			initListener.onLoad(new DracoInfo(4, "SDK Disabled"));
	            		}
	            	}
	            } else {
	                status = SdkState.INACTIVE;
	                if (initListener != null) {
	                    initListener.onError(dracoInfo);
	                }
	            }
	        }
	    });
	}

	private static String getProtocolVersion() {
	    return protocolVersion;
	}

	// Walks the context chain (at most 10 steps) until an Application context is found.
	private static void resolveContexts(Context context) {
		final int maxDepth = 10;
		currentContext = context;
		initContext = context;
		for (int i = 0; i < maxDepth; ++i) {
			if (context == null) break;
			contextClassNames.add(context.getClass().getName());
			if (context instanceof Application) {
				applicationContext = currentContext = context;
				break;
			}
			Context outerContext = context.getApplicationContext();
			if (context.equals(outerContext)) {
				if (!(context instanceof ContextWrapper)) {
					break;
				}
				outerContext = ((ContextWrapper) context).getBaseContext();
				if (context.equals(outerContext) || outerContext == null) {
					try {
						Field field = Class.forName(ContextWrapper.class.getName()).getDeclaredField("mBase");
						field.setAccessible(true);
						context = (Context) field.get(context);
						continue;
					} catch (Exception ex) {}
					break;
				}
			}
			context = outerContext;
		}
	}

	static String getSdkVersion() {
	    return sdkVersion;
	}

	static boolean isNotKilled() {
	    return status != SdkState.KILLED;
	}

	static void startDecision(final Product product, final DecisionMode mode, JSONObject config,
	        DecisionListener listener) {
	    product.name();
	    mode.name();
		if (decisionInProgress.get() == true) {
	        decisionCounter.incrementAndGet();
	        if (listener != null) {
		        listener.onDecisionError(new DracoInfo(3,
		                "Another decision is in progress"), config);
	        }
	    } else if (DecisionConfig.updateState(product, mode)) {
	        decisionInProgress.set(true);
	        decisionCounter.set(0);
	        DecisionConfig.setRawConfig(config);
	        DecisionConfig.setListener(listener);
	        if (listener != null) {
	            listener.onDecisionStart(config);
	        }
	        handler.post(new Runnable() {
	            public void run() {
	                decisionResult = DecisionCache.getDecision(product, mode);
	                if (decisionResult != null) {
	                	DeviceInfoCollector.runCollection();
	                } else {
	                    final DecisionListener listener = DecisionConfig
	                            .getListener();
	                    final JSONObject rawConfig = DecisionConfig.getRawConfig();
	                    resetDecision();
	                    if (listener != null) {
	                        listener.onDecisionError(
	                                new DracoInfo(9,
	                                		"Backend Data Connection Error"), rawConfig);
	                    }
	                }
	            }
	        });
	    } else {
	        product.name();
	        mode.name();
	        if (listener != null) {
	            listener.onDecisionError(new DracoInfo(7,
	                    "Product not available (" + product.name() + " / " + mode.name() + " protection )"),
	                    config);
	        }
	    }
	}

	static void finishDecision() {
		DecisionListener listener = DecisionConfig.getListener();
		JSONObject config = DecisionConfig.getRawConfig();
	    try {
	        String payload = buildPayload();
	        if (DecisionConfig.getCurrentState() == DecisionMode.active) {
	            if (listener != null) {
	                ((ActiveDecisionListener) listener).onActiveDecision(
	                        decisionResult.getSessionId(),
	                        decisionResult.getDataToken(), payload, config);
	            }
	        }
			StringBuilder sb = new StringBuilder();
			if (config != null) {
				sb.append(StringDecoder.toQueryString(StringDecoder.toParameters(config)));
			} else {
				sb.append("");
			}
	        sb.append(DecisionConfig.getCurrentType() == Product.ads ? "" : (DecisionConfig
					.getCurrentType() == Product.app ? "" : DecisionConfig
					.getCurrentType().name()));
			sb.append("");
			int modeValue = DecisionConfig.getCurrentState().value;
		    boolean s = HttpClient.getInstance().sendRequest(
					new StringBuilder().append(decisionResult.getPostbackUrl())
							.append(sb.toString()).append(modeValue).toString(),
	                HttpClient.HttpMethod.POST, payload);
	        clearDecisionState();
	        if (listener != null) {
	        	if (s) {
	                listener.onDecisionEnd(config);
	        	} else {
	        		listener.onDecisionError(new DracoInfo(
							9,
							"Unable to send data"), config);
	        	}
	        }
		} catch (JSONException ex) {
	        clearDecisionState();
	        if (listener != null) {
	            listener.onDecisionError(new DracoInfo(
						11,
						"Data Error"), config);
	        }
	    }
	}

	static void resetDecision() {
	    clearDecisionState();
	}

	private static String buildPayload() throws JSONException {
	    JSONObject data = new JSONObject();
	    data.put("data", ValueStore.flush());
	    data.put("product", DecisionConfig.getCurrentType());
	    if(DecisionConfig.getRawConfig() != null) {
	    	data.put("", DecisionConfig.getRawConfig());
	    }
	    decisionData = new JSONObject().put("sdk", new JSONObject().put("android",
	            data));
	    String json = decisionData.toString();
	    String result = new com.lansatix.sdk.util.StringEncoder(decisionResult.getSessionId()).encode(json);
	    decisionResult.getSessionId();
	    return result;
	}

	static void terminate() {
	    status = SdkState.KILLED;
	    mainThread.quit();
	    UiEventTracker.stop();
	}

	private static void clearDecisionState() {
	    DecisionConfig.setRawConfig((JSONObject) null);
	    DecisionConfig.setListener((DecisionListener) null);
	    decisionResult = null;
	    decisionInProgress.set(false);
	}

	static Handler getHandler() {
	    return handler;
	}

	static Context getCurrentContext() {
	    return currentContext;
	}

	static Context getAppContext() {
		return applicationContext;
	}

	static Context getInitContext() {
		return initContext;
	}

	static String getAppKey() {
	    return appKey;
	}

	static String getExtraData() {
	    return extraData;
	}

	static boolean hasPermission(String permission) {
	    return getCurrentContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	static SdkState getState() {
	    return status;
	}

	static int takeDecisionCount() {
	    return decisionCounter.getAndSet(0);
	}

	/**
	 * Tells whether the SDK is ready to be used.
	 **/
	public static DracoInfo getStatus() {
	    return status == SdkState.READY ? new DracoInfo(0, "")
	            : status == SdkState.INACTIVE ? new DracoInfo(1, "SDK has not been initialized")
	            : status == SdkState.INITIALIZING ? new DracoInfo(2, "SDK is initializing")
	            : new DracoInfo(4, "SDK has been killed");
	}

	/**
	 * Returns the version of the SDK.
	 **/
	public static String getVersion() {
	    return getSdkVersion();
	}

	/**
	 * App SDK entry point.
	 * @see InitListener
	 * @param activity the activity whose application context is used.
	 * @param appKey the application key.
	 **/
	public static void init(Activity activity, String appKey) {
		init(activity,appKey,null);
	}

	/**
	 * App SDK entry point.
	 * @see InitListener  
	 * @param activity the activity whose application context is used.
	 * @param appKey the application key.
	 * @param initListener receives the result of the initialization.
	 */
	public static void init(Activity activity, String appKey, InitListener initListener) {
		if (!isNotKilled()) {
			return;
		}
		if (Draco.getState() != SdkState.INACTIVE) {
			if (initListener != null) {
				initListener.onError(new DracoInfo(6, "SDK has already been initialized"));
			}
			return;
		}
		final int apiLevel = deviceApiLevel;
		if (apiLevel < minApiLevel) {
			if (initListener != null) {
				initListener.onError(new DracoInfo(10, "Device Api Level (" + apiLevel + ") is lower than needed."));
			}
			return;
		}
		resolveContexts(activity.getApplicationContext());
		if (!hasPermission(Manifest.permission.INTERNET)) {
			if (initListener != null) {
				initListener.onError(new DracoInfo(8, "APP doesn't have Internet access permission. SDK WILL NOT WORK"));
			}
			return;
		}

		status = SdkState.INITIALIZING;
		Draco.appKey = appKey;
		Draco.initListener = initListener;
		getSdkVersion();
		getProtocolVersion();
		decodeStrings();
		UiEventTracker.init(activity);
		loadConfig();
	}

	/**
	 * App SDK entry point.
	 * @param context the activity or application context.
	 * @param appKey the application key.
	 * @deprecated
	 */
	@Deprecated
	public static void init(Context context, String appKey) {
	init(context, appKey, null);
	}

	/**
	 * App SDK entry point.
	 * @see InitListener
	 * @param context the activity or application context.
	 * @param appKey the application key.
	 * @param initListener receives the result of the initialization.
	 * @deprecated
	 **/
	@Deprecated
	public static void init(Context context, String appKey,
	                        InitListener initListener) {
	    if (!isNotKilled()) {
	        return;
	    }
	    if (Draco.getState() != SdkState.INACTIVE) {
	        if (initListener != null) {
	            initListener.onError(new DracoInfo(
	                    6,
	                    "SDK has already been initialized"));
	        }
	        return;
	    }
	    final int apiLevel = deviceApiLevel;
	    if (apiLevel < minApiLevel) {
	        if (initListener != null) {
	            initListener.onError(new DracoInfo(
	                    10,
	                    "Device Api Level (" + apiLevel + ") is lower than needed."));
	        }
	        return;
	    }

		resolveContexts(context);
	    if (!hasPermission(Manifest.permission.INTERNET)) {
	        if (initListener != null) {
	            initListener.onError(new DracoInfo(
	                    8,
	                    "APP doesn't have Internet access permission. SDK WILL NOT WORK"));
	        }
	        return;
	    }

	    status = SdkState.INITIALIZING;
	    Draco.appKey = appKey;
	    Draco.initListener = initListener;
		getSdkVersion();
		getProtocolVersion();
	    decodeStrings();
	    loadConfig();
	}

	/**
	 * Terminates the SDK. After this method is called, its public API cannot be used.
	 **/
	public static void kill() {
	    if (!isNotKilled()) {
	        return;
	    }
		terminate();
	}

	static void stopSdk() {
	    terminate();
	}
}
