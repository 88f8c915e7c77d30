/*
 * Handles the two buttons of a dialog opened from HouseHoldsEntryActivity. The positive button
 * stores maxHHValue as the household number for the row keyed by hhSumID. It then opens the member
 * summary for locationID, passing the address details given to the constructor. The negative
 * button resets the activity's binding. Every value except hhSumID and locationID is fixed when
 * the callback is built.
 */
package com.elnezo.administrator.religion.activity

import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.hhSumID
import com.elnezo.administrator.religion.locationID
import com.elnezo.administrator.religion.extensions.navigateToMemberSummary
import com.elnezo.administrator.religion.extensions.reset
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface

class AddMemberDialogCallback(private val maxHHValue : String,
                              private val householdsEntryActivity: HouseHoldsEntryActivity,
                              private val memberTotal : Int,
                              private val censusHouseNumber: String,
                              private val presentUseCHTypeName: String,
                              private val hlbNumber: String,
                              private val chDetails: String,
                              private val buildingNumber: String,
                              private val typehhstatus: String?) : AlertDialogInterface {

    override fun onPositiveButtonClick() {
        App.db.updateHouseholdNumber(hhSumID, maxHHValue)
        // A null typehhstatus is passed on as an empty string, because orEmpty turns null into "".
        householdsEntryActivity.navigateToMemberSummary(locationID, maxHHValue, memberTotal, censusHouseNumber, presentUseCHTypeName, hlbNumber , chDetails, buildingNumber, typehhstatus.orEmpty())
    }

    override fun onNegativeButtonClick() {
        householdsEntryActivity.binding.reset()
    }
}
