package app.adapter

// The network Moshi adds under this name the factory the shared Moshi (app.json2.JsonParser)
// adds as MoshiTypeAdapter, beside CollectionJsonAdapter's.
typealias ObjectAdapterFactory = app.moshiadapter.MoshiTypeAdapter
