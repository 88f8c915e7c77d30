/*
 * Shows one row per EnumeratorNameList, tinted with the colour preference, and forwards a tap on a
 * row's name to a UserName listener as that row's enumerator id. The list, preferences and
 * listener come in through the constructor and are read on every bind. In this program
 * EnumeratorName supplies the list and also acts as the listener, so a tap starts that screen's EB
 * download.
 */
package com.elnezo.administrator.religion.supervisor;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.supervisor.adapter.EnumeratorNameList;
import com.elnezo.administrator.religion.util.PESharedPreferences;

import java.util.List;

public class EnumeratorNameAdapter extends RecyclerView.Adapter<EnumeratorNameAdapter.ViewHolder> {
    List<EnumeratorNameList> listEnuName;
    Activity activity;
    PESharedPreferences peSharedPreferences;
    DatabaseHelper databaseHelper;
    /**
     * Receives the enumerator id of whichever name is tapped.
     */
    UserName userName;

    public EnumeratorNameAdapter(List<EnumeratorNameList> listEnuName, Activity activity,
                          PESharedPreferences peSharedPreferences, DatabaseHelper databaseHelper, UserName userName) {
        this.listEnuName = listEnuName;
        this.activity = activity;
        this.peSharedPreferences = peSharedPreferences;
        this.databaseHelper = databaseHelper;
        this.userName = userName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_emu_name, parent, false);
        ViewHolder v = new ViewHolder(view);
        return v;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final EnumeratorNameList enumeratorNameList = listEnuName.get(position);
        // When no preferences object was given, the row keeps the background from its layout.
        if (peSharedPreferences != null) {
            holder.linear_adapter.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        }
        holder.EnuName.setText(enumeratorNameList.getName());
        // Only the name text is clickable, not the whole row. A fresh listener is attached on
        // every bind and captures the item at this position.
        holder.EnuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends getEnumerator, the id, rather than getName, which is what the row
                // displays.
                userName.getUserName(enumeratorNameList.getEnumerator());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read directly.
        return listEnuName.size();
    }

    /**
     * Package-private, so an implementing class has to sit in this package, as EnumeratorName
     * does.
     */
    interface UserName {
        void getUserName(String name);
    }

   public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView EnuName;

        LinearLayout linear_adapter;

        public ViewHolder(View v) {
            super(v);
            EnuName = v.findViewById(R.id.txt_enmu_name);
            linear_adapter = v.findViewById(R.id.linear_adapter);
        }
    }
}
