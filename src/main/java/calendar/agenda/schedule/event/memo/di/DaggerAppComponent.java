/*
 * Builds and holds the object graph for the memo features from one application Context. The
 * factory checks the context, and the component then wires providers for the database, DAOs,
 * preferences, repositories, alarm handling and per-screen view-model factories. On request it
 * fills the fields of the application, activities, fragments, dialogs and the alarm receiver. Only
 * the NotesDatabase is cached per component, so every consumer shares one database, while
 * repositories, preference managers and DAOs are built again on each request. Callers get a
 * component through factory().create(context) and then call the matching inject overload once the
 * target object exists.
 */
package calendar.agenda.schedule.event.memo.di;

import android.content.Context;
import android.content.SharedPreferences;

import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.MyApplication_MembersInjector;
import calendar.agenda.schedule.event.memo.model.DefaultJsonManager;
import calendar.agenda.schedule.event.memo.model.DefaultJsonManager_Factory;
import calendar.agenda.schedule.event.memo.model.DefaultLabelsRepository;
import calendar.agenda.schedule.event.memo.model.DefaultLabelsRepository_Factory;
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository;
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository_Factory;
import calendar.agenda.schedule.event.memo.model.LabelsDao;
import calendar.agenda.schedule.event.memo.model.NotesDao;
import calendar.agenda.schedule.event.memo.model.NotesDatabase;
import calendar.agenda.schedule.event.memo.model.PrefsManager;
import calendar.agenda.schedule.event.memo.model.PrefsManager_Factory;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager;
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager_Factory;
import calendar.agenda.schedule.event.memo.receiver.AlarmReceiver;
import calendar.agenda.schedule.event.memo.receiver.AlarmReceiver_MembersInjector;
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback;
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback_Factory;
import calendar.agenda.schedule.event.memo.ui.SharedViewModel;
import calendar.agenda.schedule.event.memo.ui.SharedViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.edit.EditFragment;
import calendar.agenda.schedule.event.memo.ui.edit.EditFragment_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel;
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.home.HomeFragment;
import calendar.agenda.schedule.event.memo.ui.home.HomeFragment_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.home.HomeViewModel;
import calendar.agenda.schedule.event.memo.ui.home.HomeViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.home.HomeViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditDialog;
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditDialog_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditViewModel;
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.labels.LabelFragment;
import calendar.agenda.schedule.event.memo.ui.labels.LabelFragment_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.labels.LabelViewModel;
import calendar.agenda.schedule.event.memo.ui.labels.LabelViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.labels.LabelViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.main.MainActivity;
import calendar.agenda.schedule.event.memo.ui.main.MainActivity_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel;
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.note.NoteFragment_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory;
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory_Factory;
import calendar.agenda.schedule.event.memo.ui.notification.NotificationActivity;
import calendar.agenda.schedule.event.memo.ui.notification.NotificationActivity_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.notification.NotificationViewModel;
import calendar.agenda.schedule.event.memo.ui.notification.NotificationViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.notification.NotificationViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderDialog;
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderDialog_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderViewModel;
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.search.SearchFragment;
import calendar.agenda.schedule.event.memo.ui.search.SearchFragment_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.search.SearchViewModel;
import calendar.agenda.schedule.event.memo.ui.search.SearchViewModel_Factory;
import calendar.agenda.schedule.event.memo.ui.search.SearchViewModel_Factory_Impl;
import calendar.agenda.schedule.event.memo.ui.sort.SortDialog;
import calendar.agenda.schedule.event.memo.ui.sort.SortDialog_MembersInjector;
import calendar.agenda.schedule.event.memo.ui.sort.SortViewModel;
import calendar.agenda.schedule.event.memo.ui.sort.SortViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state itself; the private constructor keeps it from being instantiated, so factory() is
 * the only way to get a component.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new, stateless factory on each call; every create() on it builds an independent
   * component with its own cached database.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context appContext) {
      // A null context fails here with a NullPointerException, before any provider is wired,
      // rather than later when the database or preferences are first requested.
      Preconditions.checkNotNull(appContext);
      return new AppComponentImpl(appContext);
    }
  }

  /**
   * Keeps two kinds of wiring: provider fields that initialize sets once and that factories or
   * screens read lazily, and private helper methods that construct the same objects directly for
   * one-off member injection.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Used by the helper methods that build preferences and the alarm callback directly, without
     * going through appContextProvider.
     */
    private final Context appContext;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the given context so every factory taking a Provider<Context> receives this same
     * object.
     */
    private Provider<Context> appContextProvider;

    /**
     * The only provider wrapped in DoubleCheck, so the first get() builds the NotesDatabase and
     * every later get() returns that same instance; all DAOs, whether from providers or from
     * notesDao(), come from it.
     */
    private Provider<NotesDatabase> providesDatabaseProvider;

    private Provider<NotesDao> providesNotesDaoProvider;

    private Provider<PrefsManager> prefsManagerProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing at this level caches the repository; each get() goes
     * back through its factory with a DAO and PrefsManager from the providers below.
     */
    private Provider<DefaultNotesRepository> defaultNotesRepositoryProvider;

    private Provider<ReceiverAlarmCallback> receiverAlarmCallbackProvider;

    private Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

    /**
     * Injected as a Provider rather than an instance, so each screen decides when to call get();
     * initialize does not wrap it in DoubleCheck, so no caching happens here.
     */
    private Provider<SharedViewModel> sharedViewModelProvider;

    /**
     * The numbered providers differ only in the view-model factory type they hold: 1 Main, 2 Home,
     * 3 Notification, 4 Search, 5 Edit, 6 Label, 7 Reminder, 8 LabelEdit; check the declared type
     * before wiring a new screen.
     */
    private Provider<MainViewModel.Factory> factoryProvider;

    private Provider<HomeViewModel.Factory> factoryProvider2;

    private Provider<NotificationViewModel.Factory> factoryProvider3;

    private Provider<SearchViewModel.Factory> factoryProvider4;

    private Provider<EditViewModel.Factory> factoryProvider5;

    private Provider<LabelViewModel.Factory> factoryProvider6;

    private Provider<ReminderViewModel.Factory> factoryProvider7;

    private Provider<LabelEditViewModel.Factory> factoryProvider8;

    private Provider<LabelsDao> providesLabelsDaoProvider;

    private Provider<DefaultLabelsRepository> defaultLabelsRepositoryProvider;

    private Provider<DefaultJsonManager> defaultJsonManagerProvider;

    private Provider<NoteItemFactory> noteItemFactoryProvider;

    private Provider<SortViewModel> sortViewModelProvider;

    /**
     * Declared last but assigned early in initialize, because prefsManagerProvider needs its value
     * when it is created.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * The context is stored before initialize so the helper methods can use it; no database is
     * built until the first get() on providesDatabaseProvider.
     */
    private AppComponentImpl(Context appContextParam) {
      this.appContext = appContextParam;
      initialize(appContextParam);

    }

    /**
     * Calls the module's providing method on each call, so whether the same SharedPreferences
     * object comes back depends on that module, not on this class.
     */
    private SharedPreferences sharedPreferences() {
      return AppModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(appContext);
    }

    /**
     * Returns a fresh PrefsManager per call; MyApplication, MainActivity and the note fragments
     * each receive their own, so any state held in the PrefsManager object itself is not shared
     * between them.
     */
    private PrefsManager prefsManager() {
      return new PrefsManager(sharedPreferences());
    }

    /**
     * Goes through providesDatabaseProvider so the DAO is always backed by the one cached
     * database, even though the DAO is requested anew each time.
     */
    private NotesDao notesDao() {
      return DatabaseModule_ProvidesNotesDaoFactory.providesNotesDao(providesDatabaseProvider.get());
    }

    /**
     * Builds the repository from a new DAO and a new PrefsManager on every call.
     */
    private DefaultNotesRepository defaultNotesRepository() {
      return new DefaultNotesRepository(notesDao(), prefsManager());
    }

    private ReceiverAlarmCallback receiverAlarmCallback() {
      return new ReceiverAlarmCallback(appContext);
    }

    /**
     * Constructs its own repository through defaultNotesRepository(), separate from any other
     * repository object handed out.
     */
    private ReminderAlarmManager reminderAlarmManager() {
      return new ReminderAlarmManager(defaultNotesRepository(), receiverAlarmCallback());
    }

    /**
     * Order matters: each factory's create() receives the provider currently held in a field, so a
     * field must be assigned before any later line passes it; swapping the database and notes-DAO
     * lines, for example, would give the DAO factory a null provider that fails on first use.
     */
    private void initialize(final Context appContextParam) {
      this.appContextProvider = InstanceFactory.create(appContextParam);
      // DoubleCheck makes the database lazy and cached: it is built on the first get() from any
      // path, then reused for this component's lifetime.
      this.providesDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesDatabaseFactory.create(appContextProvider));
      this.providesNotesDaoProvider = DatabaseModule_ProvidesNotesDaoFactory.create(providesDatabaseProvider);
      // Placed before prefsManagerProvider because PrefsManager_Factory captures this field's
      // value when it is created.
      this.providesSharedPreferencesProvider = AppModule_Companion_ProvidesSharedPreferencesFactory.create(appContextProvider);
      this.prefsManagerProvider = PrefsManager_Factory.create(providesSharedPreferencesProvider);
      this.defaultNotesRepositoryProvider = DefaultNotesRepository_Factory.create(providesNotesDaoProvider, prefsManagerProvider);
      this.receiverAlarmCallbackProvider = ReceiverAlarmCallback_Factory.create(appContextProvider);
      // The raw Provider casts switch off generic type checking at these calls, so a mismatch
      // would not be caught; whatever each provider yields must still be an acceptable argument
      // for the factory it is passed to.
      this.reminderAlarmManagerProvider = ReminderAlarmManager_Factory.create((Provider) defaultNotesRepositoryProvider, (Provider) receiverAlarmCallbackProvider);
      // Takes reminderAlarmManagerProvider, assigned on the line before, so these two lines cannot
      // be swapped.
      this.sharedViewModelProvider = SharedViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, reminderAlarmManagerProvider);
      this.providesLabelsDaoProvider = DatabaseModule_ProvidesLabelsDaoFactory.create(providesDatabaseProvider);
      this.defaultLabelsRepositoryProvider = DefaultLabelsRepository_Factory.create(providesLabelsDaoProvider);
      // The JSON dependency comes from a factory with no inputs; the DAO providers are the same
      // ones the repositories use, so this manager works against the shared database.
      this.defaultJsonManagerProvider = DefaultJsonManager_Factory.create(providesNotesDaoProvider, providesLabelsDaoProvider, AppModule_Companion_GetJsonFactory.create(), reminderAlarmManagerProvider, prefsManagerProvider);
      // Each screen factory wraps a *_Factory that holds the needed providers, and the *_Impl
      // layer exposes it as the Factory interface declared on the field, so screens depend only on
      // that interface.
      this.factoryProvider = MainViewModel_Factory_Impl.create(MainViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, (Provider) defaultLabelsRepositoryProvider, prefsManagerProvider, (Provider) defaultJsonManagerProvider, reminderAlarmManagerProvider));
      // Assigned before factoryProvider2 and factoryProvider4, which both take it.
      this.noteItemFactoryProvider = NoteItemFactory_Factory.create(prefsManagerProvider);
      this.factoryProvider2 = HomeViewModel_Factory_Impl.create(HomeViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, (Provider) defaultLabelsRepositoryProvider, prefsManagerProvider, reminderAlarmManagerProvider, noteItemFactoryProvider));
      this.factoryProvider3 = NotificationViewModel_Factory_Impl.create(NotificationViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, reminderAlarmManagerProvider));
      this.factoryProvider4 = SearchViewModel_Factory_Impl.create(SearchViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, (Provider) defaultLabelsRepositoryProvider, prefsManagerProvider, reminderAlarmManagerProvider, noteItemFactoryProvider));
      this.factoryProvider5 = EditViewModel_Factory_Impl.create(EditViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, (Provider) defaultLabelsRepositoryProvider, prefsManagerProvider, reminderAlarmManagerProvider));
      this.factoryProvider6 = LabelViewModel_Factory_Impl.create(LabelViewModel_Factory.create((Provider) defaultLabelsRepositoryProvider));
      this.factoryProvider7 = ReminderViewModel_Factory_Impl.create(ReminderViewModel_Factory.create((Provider) defaultNotesRepositoryProvider, reminderAlarmManagerProvider));
      this.factoryProvider8 = LabelEditViewModel_Factory_Impl.create(LabelEditViewModel_Factory.create((Provider) defaultLabelsRepositoryProvider));
      // Not a factory interface: SortDialog receives this provider itself and calls get() when it
      // needs a view model.
      this.sortViewModelProvider = SortViewModel_Factory.create(prefsManagerProvider);
    }

    /**
     * Each public overload only forwards to the private method for the same type; Java picks the
     * overload from the argument's static type at the call site, not its runtime class.
     */
    @Override
    public void inject(MyApplication app) {
      injectMyApplication(app);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(EditFragment fragment) {
      injectEditFragment(fragment);
    }

    @Override
    public void inject(LabelFragment fragment) {
      injectLabelFragment(fragment);
    }

    @Override
    public void inject(ReminderDialog dialog) {
      injectReminderDialog(dialog);
    }

    @Override
    public void inject(LabelEditDialog dialog) {
      injectLabelEditDialog(dialog);
    }

    @Override
    public void inject(SortDialog dialog) {
      injectSortDialog(dialog);
    }

    @Override
    public void inject(AlarmReceiver receiver) {
      injectAlarmReceiver(receiver);
    }

    /**
     * Gives the application the same cached NotesDatabase that every DAO uses, together with a
     * PrefsManager of its own.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
      MyApplication_MembersInjector.injectPrefs(instance, prefsManager());
      MyApplication_MembersInjector.injectDatabase(instance, providesDatabaseProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity gets the shared-view-model provider itself, but the Main and Home view-model
      // factories are fetched here, once, at injection time.
      MainActivity_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      MainActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      MainActivity_MembersInjector.injectHomeViewModelFactory(instance, factoryProvider2.get());
      MainActivity_MembersInjector.injectPrefs(instance, prefsManager());
      return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider3.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Members handled by NoteFragment_MembersInjector are set first, then the fragment's own
      // factory; SearchFragment below follows the same order with factoryProvider4.
      NoteFragment_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      NoteFragment_MembersInjector.injectMainViewModelFactory(instance, factoryProvider.get());
      NoteFragment_MembersInjector.injectPrefsManager(instance, prefsManager());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider2.get());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      NoteFragment_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      NoteFragment_MembersInjector.injectMainViewModelFactory(instance, factoryProvider.get());
      NoteFragment_MembersInjector.injectPrefsManager(instance, prefsManager());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider4.get());
      return instance;
    }

    private EditFragment injectEditFragment(EditFragment instance) {
      // Unlike the note fragments, EditFragment gets no MainViewModel factory or PrefsManager,
      // only its own factory and the shared-view-model provider.
      EditFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider5.get());
      EditFragment_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      return instance;
    }

    private LabelFragment injectLabelFragment(LabelFragment instance) {
      LabelFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider6.get());
      LabelFragment_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      return instance;
    }

    private ReminderDialog injectReminderDialog(ReminderDialog instance) {
      ReminderDialog_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      ReminderDialog_MembersInjector.injectViewModelFactory(instance, factoryProvider7.get());
      return instance;
    }

    private LabelEditDialog injectLabelEditDialog(LabelEditDialog instance) {
      LabelEditDialog_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      LabelEditDialog_MembersInjector.injectViewModelFactory(instance, factoryProvider8.get());
      return instance;
    }

    private SortDialog injectSortDialog(SortDialog instance) {
      SortDialog_MembersInjector.injectSharedViewModelProvider(instance, sharedViewModelProvider);
      // Both SortDialog fields are providers, so no view model is built during injection.
      SortDialog_MembersInjector.injectViewModelProvider(instance, sortViewModelProvider);
      return instance;
    }

    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
      // Two separate DefaultNotesRepository objects result here, one inside the alarm manager and
      // one injected directly; they see the same data only because both DAOs come from the single
      // cached database.
      AlarmReceiver_MembersInjector.injectReminderAlarmManager(instance, reminderAlarmManager());
      AlarmReceiver_MembersInjector.injectNotesRepository(instance, defaultNotesRepository());
      return instance;
    }
  }
}
