/*
 * Shows a list of device responses in a RecyclerView, one row per item, each with a label made of
 * a localized prefix and the device model, plus a de-enroll button. Tapping that button hands the
 * row's device id to the listener given through setOnClickListener. The listener has to be set
 * before any button can be tapped, because the click handler calls it directly.
 */
package com.elnezo.administrator.religion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.model.ListAllDevicesResponse;

import java.util.List;

public class ActiveDeviceAdapter extends RecyclerView.Adapter<ActiveDeviceAdapter.ViewHolder> {

    List<ListAllDevicesResponse> allDevicesResponseList;
    Context context;
    OnClickListener onClickListener;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it are what getItemCount
     * and onBindViewHolder read.
     */
    public ActiveDeviceAdapter(List<ListAllDevicesResponse> listAllDevicesResponses, Context context) {
        this.allDevicesResponseList = listAllDevicesResponses;
        this.context = context;
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_devices_list_item,parent,false);

        return new ActiveDeviceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveDeviceAdapter.ViewHolder holder, int position) {

        // item is final so the anonymous click handler can capture it; each bind installs a new
        // handler, so a recycled row reports the id of the item it now shows.
        final ListAllDevicesResponse item = allDevicesResponseList.get(position);
        // For a model "X" the label is the activeon string, one space, then X.
        holder.tvModelName.setText(context.getResources().getString(R.string.activeon)+ " "+ item.getModel());
        holder.btnDeEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onDeEnrollButtonClick(item.getDeviceId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return allDevicesResponseList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button btnDeEnroll;
        TextView tvModelName;
        public ViewHolder(View view) {
            super(view);
            tvModelName=view.findViewById(R.id.tv_all_device_model_name);
            btnDeEnroll=view.findViewById(R.id.btn_all_device_de_enroll);
        }

    }
    /**
     * Implemented by callers to act on a de-enroll tap; it receives only the device id of the
     * tapped row.
     */
    public interface OnClickListener {
        void onDeEnrollButtonClick(String deviceId);

    }

}
