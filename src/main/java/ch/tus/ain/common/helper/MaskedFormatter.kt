/*
 * Walks the mask once, copying each literal and filling each * slot from the value in order.
 * Leftover slots get the placeholder, and leftover value characters raise a ParseException.
 * Example: mask "** **" with value "123" gives "12 3 ". With value "12345", the four slots take
 * "1234" and the exception carries offset 4.
 */
package ch.tus.ain.common.helper

import java.text.ParseException

/**
 * Fits a value into a mask in the way of javax.swing.text.MaskFormatter, with the literals of the
 * mask inserted rather than expected in the value. In the mask, * stands for any character; every
 * other character is a literal.
 */
class MaskedFormatter(private val mask: String) {

    /**
     * Fills the positions for which the value has no character.
     */
    var placeholderCharacter: Char = ' '

    /**
     * Throws a ParseException whose errorOffset is the index in value of the first character
     * beyond the mask.
     */
    @Throws(ParseException::class)
    fun valueToString(value: String): String {
        val result = StringBuilder()
        var valueIndex = 0
        for (maskChar in mask) {
            if (maskChar != ANY_CHARACTER) {
                result.append(maskChar)
            } else if (valueIndex < value.length) {
                result.append(value[valueIndex])
                valueIndex++
            } else {
                result.append(placeholderCharacter)
            }
        }
        if (valueIndex < value.length) {
            throw ParseException("Value longer than the mask", valueIndex)
        }
        return result.toString()
    }

    companion object {
        private const val ANY_CHARACTER = '*'
    }
}
