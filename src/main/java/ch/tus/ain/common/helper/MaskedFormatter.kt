package ch.tus.ain.common.helper

import java.text.ParseException

/**
 * Fits a value into a mask in the way of javax.swing.text.MaskFormatter, with the literals of the
 * mask inserted rather than expected in the value. Mask characters: # digit, U letter (made upper
 * case), L letter (made lower case), A letter or digit, ? letter, H hex digit, * any character,
 * ' quotes the next character; every other character is a literal.
 */
class MaskedFormatter(private val mask: String) {

    /**
     * Fills the positions for which the value has no character.
     */
    var placeholderCharacter: Char = ' '

    /**
     * Throws a ParseException whose errorOffset is the index in value of the first character
     * that does not fit, or of the first one beyond the mask.
     */
    @Throws(ParseException::class)
    fun valueToString(value: String): String {
        val result = StringBuilder()
        var valueIndex = 0
        var maskIndex = 0
        while (maskIndex < mask.length) {
            val maskChar = mask[maskIndex]
            if (maskChar == QUOTE && maskIndex + 1 < mask.length) {
                result.append(mask[maskIndex + 1])
                maskIndex += 2
                continue
            }
            if (maskChar !in MASK_CHARACTERS) {
                result.append(maskChar)
            } else if (valueIndex < value.length) {
                val char = value[valueIndex]
                if (!accepts(maskChar, char)) {
                    throw ParseException("Invalid character: $char", valueIndex)
                }
                result.append(convert(maskChar, char))
                valueIndex++
            } else {
                result.append(placeholderCharacter)
            }
            maskIndex++
        }
        if (valueIndex < value.length) {
            throw ParseException("Value longer than the mask", valueIndex)
        }
        return result.toString()
    }

    private fun accepts(maskChar: Char, char: Char): Boolean = when (maskChar) {
        '#' -> char.isDigit()
        'U', 'L', '?' -> char.isLetter()
        'A' -> char.isLetterOrDigit()
        'H' -> char.isDigit() || char.lowercaseChar() in 'a'..'f'
        else -> true
    }

    private fun convert(maskChar: Char, char: Char): Char = when (maskChar) {
        'U' -> char.uppercaseChar()
        'L' -> char.lowercaseChar()
        else -> char
    }

    companion object {
        private const val QUOTE = '\''
        private const val MASK_CHARACTERS = "#ULA?H*"
    }
}
