package com.elnezo.administrator.religion.supervisor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elnezo.administrator.religion.util.PESharedPreferences;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of a household's members for the supervisor: one group per member name, whose
 * children are the text blocks ShowHouseHoldMemberDetail built for that name.
 */
public class SupervisorMemberdetailAdapter extends BaseExpandableListAdapter {
    Context context;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    PESharedPreferences peSharedPreferences;

    /**
     * The header list and the child map are kept by reference. The header list is null when the
     * household had no member rows; it then shows no groups.
     */
    public SupervisorMemberdetailAdapter(Context context, List<String> listDataHeader,
                                         HashMap<String, List<String>> listDataChild,
                                         PESharedPreferences peSharedPreferences) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.peSharedPreferences = peSharedPreferences;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader == null ? 0 : listDataHeader.size();
    }

    /**
     * A header with no entry in the child map (possible when names repeat) has no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = listDataChild == null ? null : listDataChild.get(listDataHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        TextView header = convertView.findViewById(android.R.id.text1);
        header.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView detail = convertView.findViewById(android.R.id.text1);
        detail.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
