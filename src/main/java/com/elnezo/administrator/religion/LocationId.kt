package com.elnezo.administrator.religion

/** The location (EB) that household entry works on, as set in [locationID]. */
fun getLocationID(): String = locationID
