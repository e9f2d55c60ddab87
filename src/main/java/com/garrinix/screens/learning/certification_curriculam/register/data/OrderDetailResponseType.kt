package com.garrinix.screens.learning.certification_curriculam.register.data

import app.json2.TypeToken

/*
Captures the generic type used when parsing order detail responses.
 */
class OrderDetailResponseType : TypeToken<OrderDetailResponseModel>() {}
