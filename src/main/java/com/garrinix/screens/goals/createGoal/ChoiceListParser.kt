/*
 * Turns a JSON string into a ChoiceList by deleting type markers and one level of nested brackets,
 * then parsing what is left as ChoiceItem entries.
 */
package com.garrinix.screens.goals.createGoal

import app.core.JsonParser

class ChoiceListParser : JsonParser<ChoiceList> {
    override fun parse(json: String): ChoiceList {
        val cleaned = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")

        val choiceList = ChoiceList()
        val items =
            app.json2.JsonParser.fromJsonList(ChoiceList.ChoiceItem::class, cleaned)
        if (items != null) choiceList.addAll(items)
        return choiceList
    }
}
