package com.baidu.input.shopbase.dynamic.base.resource.parser

/**
 * A resource that opens a link: client_url of the item's extras.
 */
data class ClientUrlResourceModel(val clientUrl: String)
