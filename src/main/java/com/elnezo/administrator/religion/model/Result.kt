/*
 * Holds one household record as an immutable value: string codes and identifiers alongside integer
 * child, literacy and population totals, each split into female, male and other.
 */
package com.elnezo.administrator.religion.model

/**
 * As a data class, equals, hashCode, copy and toString use all nineteen properties, and every
 * count is a non-null Int, so a missing number cannot be represented.
 */
data class Result(val blocknoHl: String,
                  val districtcode: String,
                  val householdType: Int,
                  val seRefranceId: String,
                  val slnohh: String,
                  val statecode: String,
                  val subebnoHl: String,
                  val tehsilcode: String,
                  val towncode: String,
                  val ttlChildFemale: Int,
                  val ttlChildMale: Int,
                  val ttlChildOther: Int,
                  val ttlLitFemale: Int,
                  val ttlLitMale: Int,
                  val ttlLitOther: Int,
                  val ttlPopFemale: Int,
                  val ttlPopMale: Int,
                  val ttlPopOther: Int,
                  val wardidHl: String)
