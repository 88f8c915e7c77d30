/*
 * Holds location codes, a supervisor and an occupied-household count, plus two completion flags.
 */
package com.elnezo.administrator.religion.model

data class Abstract_Eb_Complete(
        val blocknoHl:String,
        val districtcode:String,
        val isEnuCompleted:Boolean,
        val isSupCompleted:Boolean,
        val statecode:String,
        val subebnoHl:String,
        val supervisor:String,
        val tehsilcode:String,
        val totalOccupiedHousehold:String,
        val towncode:String,
        val wardidHl:String
)
