/*
 * Maps district names to integer codes as compile-time constants in one singleton object, which
 * has no behaviour of its own. The values are not unique: several names share one code, so a code
 * cannot be turned back into a single name. Because const val values are inlined into the code
 * that reads them, a changed number takes effect only where that code is recompiled.
 */
package com.elnezo.administrator.religion.constants

/**
 * Class to hold the districts codes
 */

object DistrictConstant {

    /**
     * TIRUNELVELI and BHOPAL both hold 27, so a comparison against either constant matches the
     * same input.
     */
    const val TIRUNELVELI_DISTCODE = 27
    const val KANYAKUMARI_DISTCODE = 28
    const val DANGS_DISTCODE = 22
    const val RAJGARH_DISTCODE = 25
    const val VALSAD_DISTCODE = 24
    const val SHIVPURI_DISTCODE = 6
    const val TIKAMGARH_DISTCODE = 7
    const val CHHATARPUR_DISTCODE = 8
    const val PANNA_DISTCODE = 9
    /**
     * NAGPUR repeats PANNA's 9, so a when over codes that lists both constants only ever reaches
     * the first of those two branches.
     */
    const val NAGPUR_DISTCODE = 9
    const val KALAHANDI_DISTCODE = 26
    const val SIDHI_DISTCODE = 45
    const val SHAHDOL_DISTCODE = 43
    const val CHANDRAPUR_DISTCODE = 13
    const val UJJAIN_DISTCODE = 18
    const val LALITPUR_DISTCODE = 36
    const val RAISEN_DISTCODE = 29
    const val VIDISHA_DISTCODE = 26
    const val VARANASI_DISTCODE = 66
    const val GUNA_DISTCODE = 41
    const val JHABUA_DISTCODE = 47
    const val BHOPAL_DISTCODE = 27
    const val GONDIYA_DISTCODE = 11
    const val DHAR_DISTCODE = 21
    const val INDORE_DISTCODE = 22
    const val SEHORE_DISTCODE = 28
    const val SHAJAPUR_DISTCODE = 19
    const val BHANDARA_DISTCODE = 10
    const val DEWAS_DISTCODE = 20
    const val RATLAM_DISTCODE = 17
    const val KHARGONE_DISTCODE = 23
    /**
     * Names ending in _DIS hold the same kind of Int code as the _DISTCODE names, and
     * VISAKHAPATNAM and VIJAYAPURA share 3.
     */
    const val VISAKHAPATNAM_DIS = 3
    const val VIJAYAPURA_DIS = 3
    const val MAU_DISTCODE=61
    const val AZAMGARH_DISTCODE=60
    const val REWA_DISTCODE=13
    const val JAUNPUR_DISTCODE = 63
    const val GHAZIPUR_DISTCODE = 64
    const val BALLIA_DISTCODE = 62
    const val MAHARAJGANJ_DISTCODE = 56
    const val GWALIOR_DISTCODE = 4
    const val SATNA_DISTCODE = 12
    const val NILGIRIS_DISTCODE = 10
    const val MORENA_DISTCODE = 2
    const val AKOLA_DISTCODE = 5
    const val BULDANA_DISTCODE = 4
    const val BHIND_DISTCODE = 3
    const val SRIKAKULAM_DIS = 1
    const val VIZIANAGARAM_DIS = 2
    const val SIDDHARTHNAGAR_DISTCODE = 53
    const val RAMANATHAPURAM_DISTCODE = 25
    const val THOOTHUKUDI_DISTCODE = 26
    const val NAGAPATTINAM_DISTCODE = 17
    const val KARBI_ANGLONG_DISTCODE = 15
    const val AMRAVATI_DISTCODE = 7
    const val BASTI_DISTCODE = 54
    const val DEORIA_DISTCODE = 59
    const val GORAKHPUR_DISTCODE = 57
    const val PUDUKKOTTAI_DISTCODE = 20
    const val THANJAVUR_DISTCODE = 19
    const val BELAGAVI_DIS = 1
    const val DHARWAD_DIS = 8
    const val KANNADA_DIS = 9
    const val MYSURU_DIS = 23
    const val DATIA_DISTCODE = 5
    const val MANDSAUR_DISTCODE = 16
    const val YAVATMAL_DISTCODE = 14
    const val WARDHA_DISTCODE = 8
    const val WASHIM_DISTCODE = 6
    const val NABARANGPUR_DISTCODE = 28
    const val DIMA_HASAO_DISTCODE = 16
    const val WEST_KARBI_ANGLONG_DISTCODE = 33
    const val KORAPUT_DISTCODE = 29
    const val THIRUVARUR_DISTCODE = 18
    const val MIRZAPUR_DISTCODE = 68
    const val SONBHADRA_DISTCODE = 69
    /**
     * KODAGU's 22 is also held by DANGS and INDORE.
     */
    const val KODAGU_DIS = 22
}
