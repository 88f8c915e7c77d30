/*
 * Holds one household's type, identifiers, and population, child and literacy totals by sex.
 */
package com.elnezo.administrator.religion.model

data class Hhwise(
        val householdType:String,
        val seRefranceId:String,
        val slnohh:String,
        val ttlPopFemale:String,
        val ttlPopMale:String,
        val ttlPopOther:String,
        val ttlChildFemale:String,
        val ttlChildMale:String,
        val ttlChildOther:String,
        val ttlLitFemale:String,
        val ttlLitMale:String,
        val ttlLitOther:String
)
