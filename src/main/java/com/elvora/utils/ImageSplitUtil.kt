package com.elvora.utils

/**
 * Several image or video URLs travel as one field, joined by a vertical bar (竖杠) "|".
 */
object ImageSplitUtil {
    fun transImgListToString(list: List<String>): String = list.joinToString("|")

    fun transImgStringToListByShuGang(s: String): ArrayList<String> =
        s.split("|").filter { it.isNotBlank() }.toCollection(ArrayList())
}
