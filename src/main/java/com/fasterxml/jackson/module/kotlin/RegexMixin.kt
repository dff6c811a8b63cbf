/*
 * Jackson mixin whose @JsonCreator constructor takes a pattern string and an options set.
 */
package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.annotation.JsonCreator

abstract class RegexMixin @JsonCreator constructor(
    val pattern: String,
    val options: Set<Any>
)
