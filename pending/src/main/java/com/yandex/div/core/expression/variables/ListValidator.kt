/*
 * Validator for DivVariable lists that accepts every list, including empty ones.
 */
package com.yandex.div.core.expression.variables

import com.yandex.div2.DivVariable

private object ListValidator : (List<DivVariable>) -> Boolean {
    override fun invoke(it: List<DivVariable>): Boolean = true
}
