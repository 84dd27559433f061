/*
 * Holds one process-wide Boolean flag, isDark, which is false until assigned.
 */
package com.melvitix.tools.constant

object BaseConstants {
    var isDark: Boolean = false
        get() {
            return field
        }
        set(value) {
            field = value
        }
}
