/*
 * ArrayAdapter of strings that draws both the closed spinner and its drop-down rows with one
 * custom layout. getView and getDropDownView both delegate to getCustomView, which builds a row
 * and fills its text from the stored list at the given position.
 */
package com.elnezo.administrator.religion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnezo.administrator.religion.R;

import java.util.List;

public class DividerSpineerAdapter extends ArrayAdapter<String> {
    private Context context;
    private  List<String> objects;

    public DividerSpineerAdapter( Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // Keeps its own reference to the same list passed to super, so getCustomView reads items
        // by the same positions the adapter reports.
        this.objects=objects;
        this.context=context;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return  getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return  getCustomView(position, convertView, parent);
    }

    /**
     * convertView is ignored, so a new row is inflated for every position shown; passing parent
     * with attach false gives the row layout params from the parent without adding it there.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(R.layout.drawable_spinner_item, parent, false);
        TextView name=(TextView)row.findViewById(R.id.txt_Name);
        name.setText(objects.get(position));
        return row;
    }
}
