// Stand-in for the BRV library's DividerOrientation (not served by any registry): whether a divider runs along a linear list or around grid cells.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
