/*
 * Holds VIP label codes as named string constants, each a letter B or C followed by a number, so
 * callers can compare against names instead of literals. Being const val, each value is inlined
 * where it is used.
 */
package app.constant

object VipLabelConstant {


    /**
     * Every value equals the suffix of its constant name, and all values are distinct. The order
     * is not sorted, so look a code up by name rather than by position.
     */
    const val VIP_LABEL_B34 = "B34"
    const val VIP_LABEL_C37 = "C37"
    const val VIP_LABEL_B10 = "B10"
    const val VIP_LABEL_C31 = "C31"
    const val VIP_LABEL_C17 = "C17"
    const val VIP_LABEL_C18 = "C18"
    const val VIP_LABEL_C19 = "C19"
    const val VIP_LABEL_B30 = "B30"
    const val VIP_LABEL_B9 = "B9"
    const val VIP_LABEL_C16 = "C16"
    const val VIP_LABEL_B16 = "B16"
    const val VIP_LABEL_B17 = "B17"
    const val VIP_LABEL_B18 = "B18"
    const val VIP_LABEL_B19 = "B19"
    const val VIP_LABEL_B11 = "B11"
    const val VIP_LABEL_C21 = "C21"
    const val VIP_LABEL_C22 = "C22"
    const val VIP_LABEL_C4 = "C4"
    const val VIP_LABEL_C23 = "C23"
    const val VIP_LABEL_C6 = "C6"
    const val VIP_LABEL_C24 = "C24"
    const val VIP_LABEL_C25 = "C25"
    const val VIP_LABEL_C14 = "C14"
    const val VIP_LABEL_C26 = "C26"
    const val VIP_LABEL_C27 = "C27"
    const val VIP_LABEL_B32 = "B32"
    const val VIP_LABEL_B33 = "B33"
    const val VIP_LABEL_B35 = "B35"
    const val VIP_LABEL_C34 = "C34"
    const val VIP_LABEL_C35 = "C35"
    const val VIP_LABEL_C36 = "C36"
    const val VIP_LABEL_B12 = "B12"
    const val VIP_LABEL_C28 = "C28"
    const val VIP_LABEL_B13 = "B13"
    const val VIP_LABEL_C29 = "C29"
    const val VIP_LABEL_B14 = "B14"
    const val VIP_LABEL_C30 = "C30"
    const val VIP_LABEL_B15 = "B15"
    const val VIP_LABEL_B31 = "B31"
}
