/*
 * Binds household summary records to the rows of a RecyclerView list, one record per row. Each row
 * gets its text fields filled, and some of its sections are shown or hidden according to the
 * record's fields. Binding picks a status label from the household type code and from the
 * completion and type-status codes. When an SE reference is present, the label comes from the SE
 * fields instead and overrides the earlier one. For type codes "4" through "7", it also queries
 * App.db with the current location ID and the record's slno to decide whether household details
 * are shown. ViewHolder caches the row's views and its layout defaults, so a reused row can be
 * reset before each bind.
 */
package com.elnezo.administrator.religion.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.getHHTypeName
import com.elnezo.administrator.religion.getHHTypeNameforSummary
import com.elnezo.administrator.religion.getLocationID
import com.elnezo.administrator.religion.model.householdwise_record_summary

/**
 * The adapter keeps the record list it was given, and getItemCount reads that list's size. If
 * record is replaced, a RecyclerView notify call is needed before the list shows the new data.
 */
class RecordSummaryHoseholds(var record: List<householdwise_record_summary>, var activity: AppCompatActivity) : RecyclerView.Adapter<RecordSummaryHoseholds.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = record.get(position)
        // Restores the layout's original text colors first, because a recycled row may still carry
        // the color set below for an earlier "Not Completed" record.
        holder.isCompleted?.setTextColor(holder.isCompletedColors)
        holder.cencusNumber?.text = item.cencusNumber
        holder.buildingNumber?.text = item.buildingNumber
        holder.houseHoldNumber?.text = item.householdNumber
        // Sets the type text from the record by default. For the types checked below, it is
        // replaced by the type read from App.db when the database has a row for this record.
        holder.typeofhh?.text = activity.getHHTypeNameforSummary(item.typeOfHH)
        if (item.typeOfHH == "5" || item.typeOfHH == "4" || item.typeOfHH == "6" || item.typeOfHH == "7") {
            // An iscompleted of "3" appends " & Synced" to the name returned by getHHTypeName for
            // the same type code.
            if (item.iscompleted.equals("3")) {
                holder.isCompleted?.text = activity.getHHTypeName(item.typeOfHH) + " & Synced"
            } else {
                holder.isCompleted?.text = activity.getHHTypeName(item.typeOfHH)
            }

            // For these type codes, the household number, head name and type sections show only
            // when isHHSumIDPresentAHL finds this slno under the current location ID.
            val hhdata = App.db.isHHSumIDPresentAHL(getLocationID(), item.slno)
            if (hhdata) {
                holder.layoutHouseHoldNumber.visibility = View.VISIBLE
                holder.layoutNameofHead.visibility = View.VISIBLE
                holder.layoutTypeofHH.visibility = View.VISIBLE

                var hhType = App.db.getHHtypeFromAHL(getLocationID(), item.slno)
                holder.typeofhh?.text = activity.getHHTypeNameforSummary(hhType)
            } else {
                holder.layoutHouseHoldNumber.visibility = View.GONE
                holder.layoutNameofHead.visibility = View.GONE
                holder.layoutTypeofHH.visibility = View.GONE
            }
        } else {
            holder.layoutHouseHoldNumber.visibility = View.VISIBLE
            holder.layoutNameofHead.visibility = View.VISIBLE
            holder.layoutTypeofHH.visibility = View.VISIBLE
            // An hhTypeStatus of "3" takes priority over iscompleted here; iscompleted then only
            // decides whether " & Synced" is added.
            if (item.hhTypeStatus.equals("3")) {
                if (item.iscompleted.equals("3")) {
                    holder.isCompleted?.text = "Not Available & Synced"
                } else {
                    holder.isCompleted?.text = "Not Available"
                }
            } else {
                if (item.iscompleted.equals("3")) {
                    holder.isCompleted?.text = "Completed & Synced"
                } else if (item.iscompleted == "0") {
                    holder.isCompleted?.setTextColor(Color.parseColor("#FF0000"));
                    holder.isCompleted?.text = "Not Completed"
                } else {
                    holder.isCompleted?.text = "Completed"
                }
            }
        }


        // A non-empty SE reference switches the row to respondent mode. In that mode, every status
        // text set above is overwritten using isvaccentsyn instead of iscompleted.
        var serefno = item.seRefranceNumber

        if (serefno != null && serefno.length != 0) {
            holder.layoutSE.visibility = View.VISIBLE
            holder.nameOfHead?.text = item.respondentName
            // Relabels the name caption for respondent mode. The else branch puts back the caption
            // captured when the holder was built, so a row reused between the two modes shows the
            // right label.
            holder.txtName?.text = activity.resources.getString(R.string.respondentName)
            holder.seRefranceNumber?.text = item.seRefranceNumber
            if (item.isvaccentsyn == "3") {
                holder.isCompleted?.text = "Completed & Synced"
            } else {
                if (item.isvaccentsyn == "0") {
                    holder.isCompleted?.setTextColor(Color.parseColor("#FF0000"));
                    holder.isCompleted?.text = "Not Completed"
                } else {
                    holder.isCompleted?.text = "Completed"
                }
            }
        } else {
            holder.layoutSE.visibility = View.GONE
            holder.nameOfHead?.text = item.headName
            holder.txtName?.text = holder.txtNameDefault
        }
        // A census number of exactly "0000" hides the building number section; any other value
        // shows it.
        if (item.cencusNumber == "0000") {
            holder.layoutBuildingNumber.visibility = View.GONE
        } else {
            holder.layoutBuildingNumber.visibility = View.VISIBLE

        }

        // The member count is set on every bind, so no stale value carries over from a reused row.
        holder.householdMember?.text = item.numberOfMember
    }

    override fun getItemCount(): Int {
        return record.size
    }

    override
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the inflater
     * comes from App.context, not from the parent's context.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(App.context).inflate(R.layout.layout_adapter_record_summary_enu, parent, false))

    /**
     * Looks up each view once when the holder is constructed, so binding only sets values on
     * cached references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cencusNumber: TextView
        var buildingNumber: TextView
        var householdMember: TextView
        var nameOfHead: TextView
        var isCompleted: TextView
        var houseHoldNumber: TextView
        var typeofhh: TextView
        var txtName: TextView
        val seRefranceNumber: TextView
        val layoutSE: LinearLayout
        val layoutNameofHead: LinearLayout
        val layoutHouseHoldNumber: LinearLayout
        val layoutNumberOfMamber: LinearLayout
        val layoutTypeofHH: LinearLayout
        val txtStatus: TextView
        val layoutBuildingNumber: LinearLayout


        init {
            cencusNumber = itemView.findViewById(R.id.edt_cencusHouseNumber)
            buildingNumber = itemView.findViewById(R.id.edt_building_number)
            householdMember = itemView.findViewById(R.id.edt_number_member)
            nameOfHead = itemView.findViewById(R.id.edt_headname)
            isCompleted = itemView.findViewById(R.id.edt_issync)
            houseHoldNumber = itemView.findViewById(R.id.edt_household)
            typeofhh = itemView.findViewById(R.id.edt_typeofHouseHold)
            txtName = itemView.findViewById(R.id.txt_respName)
            txtStatus = itemView.findViewById(R.id.txtstaus)
            seRefranceNumber = itemView.findViewById(R.id.edt_serefrance)
            layoutSE = itemView.findViewById(R.id.layoutse)
            layoutNameofHead = itemView.findViewById(R.id.linearNameofhead)
            layoutHouseHoldNumber = itemView.findViewById(R.id.linearhouseholdNumber)
            layoutNumberOfMamber = itemView.findViewById(R.id.linearNumberofMember)
            layoutTypeofHH = itemView.findViewById(R.id.lineartypeofhh)
            layoutBuildingNumber = itemView.findViewById(R.id.layout_buildingno)
        }

        // Layout defaults, captured once so reused holders can be restored on bind.
        val isCompletedColors = isCompleted.textColors
        // This initializer runs after the init block, because Kotlin runs initializers in
        // declaration order. So txtName is already assigned and its layout text can be read here.
        val txtNameDefault: CharSequence = txtName.text
    }
}
