/*
 * Holds one upload batch as an immutable value: a batch id, location codes, a list of Hhwise
 * entries, a signature with its signedOn value, and ttl-prefixed totals mostly split into Male,
 * Female and Other.
 */
package com.elnezo.administrator.religion.model

/**
 * Every field is a non-null String, totals included, so nothing here parses or checks them, and
 * nothing ties ttlPop to ttlPopMale, ttlPopFemale and ttlPopOther.
 */
data class AbstractSeedingUploadPojo(
    val batchId: String,
    val blocknoHl: String,
    val districtcode: String,
    val wardidHl: String,
    val hhwise: List<Hhwise>,
    val signature: String,
    val signedOn: String,
    val statecode: String,
    val subebnoHl: String,
    val supervisor: String,
    val tehsilcode: String,
    val towncode: String,
    val ttlChildFemale: String,
    val ttlChildMale: String,
    val ttlChildOther: String,
    val ttlHlessHouse: String,
    val ttlHlessNorFemale: String,
    val ttlHlessNorMale: String,
    val ttlHlessNorOther: String,
    val ttlLitFemale: String,
    val ttlLitMale: String,
    val ttlLitOther: String,
    val ttlInstHouse: String,
    val ttlInstNorFemale: String,
    val ttlInstNorMale: String,
    val ttlInstNorOther: String,
    val ttlIllitFemale: String,
    val ttlIllitMale: String,
    val ttlIllitOther: String,
    val ttlNormalHouse: String,
    val ttlOccupiedRes: String,
    val ttlPopFemale: String,
    val ttlPopMale: String,
    val ttlPopNorFemale: String,
    val ttlPopNorMale: String,
    val ttlPopNorOther: String,
    val ttlPopOther: String,
    val ttlChild: String,
    val ttlLit: String,
    val ttlIllit: String,
    val ttlPop: String
)
