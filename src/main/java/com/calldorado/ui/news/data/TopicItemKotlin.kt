/*
 * Plain holder pairing a topic id with its name; not a data class, so equality is by identity.
 */
package com.calldorado.ui.news.data

class TopicItemKotlin(val topicId:String, val topicName:String) {
}
