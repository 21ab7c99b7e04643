package com.jalnotra.lib_service.model

/** One province of province.json with its cities and their areas. */
data class AreaBean(
    val name: String?,
    val cityList: List<City>
) {
    data class City(
        val name: String?,
        val area: List<String>
    )
}
