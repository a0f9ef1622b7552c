/*
 * Parses caret strings against a normalized format. The input is trimmed first, the formatted and
 * value results are trimmed after, and affinity and completeness pass through unchanged.
 */
package io.super_.cart

import java.util.HashMap

class TemplateParser(format: String, customNotations: List<Notation>) : BaseFormatter(FormatSupport.normalize(format), customNotations) {
    override fun parse(input: CaretString): BaseFormatter.Result =
        super.parse(input.trim()).run { BaseFormatter.Result(formatted.trim(), value.trim(), affinity, complete) }

    override fun createReader(input: CaretString) = BoundedTask(input)

    companion object {
        @JvmField
        val cache = HashMap<Any, Any>()
    }
}
