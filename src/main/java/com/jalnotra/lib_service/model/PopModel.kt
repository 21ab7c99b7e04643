/*
 * Holds three strings, name, image and relationUrl; each can be null, so readers must null-check.
 */
package com.jalnotra.lib_service.model

data class PopModel(val name: String?, val image: String?, val relationUrl: String?)
