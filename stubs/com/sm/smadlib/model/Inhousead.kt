// Stand-in for the in-house ad library's model (com.sm.smadlib, no public artifact): one cross-promoted app.
package com.sm.smadlib.model

data class Inhousead(
    val banner: List<String> = emptyList(),
    val mrect: List<String> = emptyList(),
    val larger_banner: List<String> = emptyList(),
    val nativebanner: List<String> = emptyList(),
    val native: List<String> = emptyList(),
    val pkg: String = "",
    val referrer: String = ""
)
