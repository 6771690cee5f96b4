/*
 * Shows a grid of colour swatches from an int array and marks the swatch at selectColor with a
 * check image. Each tap goes to the ClickListener passed to the constructor. Only inside
 * ThemeViewActivity does the adapter move its own check to the tapped swatch. In ThemeNewActivity
 * a check is shown only while the saved theme type is "type_color".
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.ui.activity.ThemeNewActivity;
import calendar.agenda.schedule.event.ui.activity.ThemeViewActivity;
import calendar.agenda.schedule.event.utils.AppPreferences;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {
    private final ClickListener listener;
    private final Activity ac;
    /**
     * Index into data of the checked swatch; a value outside 0 to length-1 leaves every check
     * hidden.
     */
    int selectColor;
    int[] data;

    public TextColorAdapter(Activity activity, int[] itemList, int selectColor, ClickListener clickListener) {
        ac = activity;
        data = itemList;
        this.selectColor = selectColor;
        listener = clickListener;
    }

    public TextColorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextColorAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_signature_color, viewGroup, false));
    }


    public void onBindViewHolder(final TextColorAdapter.ViewHolder viewHolder, final int position) {
        try {

            viewHolder.ll_color.setVisibility(View.VISIBLE);
            viewHolder.ll_color.setBackgroundColor(data[position]);
            viewHolder.ll_color.setVisibility(View.VISIBLE);

            // In ThemeNewActivity a non-colour theme type hides every check, even at the matching
            // position.
            if (ac instanceof ThemeNewActivity) {
                if (AppPreferences.getThemeType(ac).equals("type_color")) {
                    if (selectColor == position) {
                        viewHolder.iv_select.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_select.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.iv_select.setVisibility(View.GONE);
                }
            } else {

                if (selectColor == position) {
                    viewHolder.iv_select.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_select.setVisibility(View.GONE);
                }
            }


            // position is the one captured at bind time, and the listener is called in every
            // activity, after the local selection change when there is one.
            viewHolder.lout_main.setOnClickListener(view -> {
                if (ac instanceof ThemeViewActivity) {
                    selectColor = position;
                    // A full rebind is needed to clear the check on the swatch that was selected
                    // before.
                    notifyDataSetChanged();
                }
                listener.onItemClick(position, view);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        return data.length;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_color, lout_main;
        ImageView iv_select;

        public ViewHolder(View v) {
            super(v);

            ll_color = v.findViewById(R.id.ll_color);
            lout_main = v.findViewById(R.id.lout_main);
            iv_select = v.findViewById(R.id.iv_select);
        }
    }
}
