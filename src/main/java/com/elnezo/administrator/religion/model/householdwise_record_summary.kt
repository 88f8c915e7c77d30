/*
 * Holds a mutable summary row for one household in which all twelve fields are Strings, including
 * those named for member counts and status.
 */
package com.elnezo.administrator.religion.model

/**
 * Because every property is a var, the generated equals and hashCode follow current values and
 * change whenever a field is reassigned.
 */
data class householdwise_record_summary(var cencusNumber:String, var buildingNumber:String, var householdNumber: String,
                                        var headName:String,var iscompleted:String,var numberOfMember:String,var typeOfHH:String,
                                        var respondentName:String,var seRefranceNumber:String,var isvaccentsyn:String,
                                        var slno:String,var hhTypeStatus:String)
