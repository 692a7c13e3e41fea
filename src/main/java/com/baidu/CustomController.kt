package com.baidu

import com.bykv.vk.openvk.TTCustomController

/**
 * What the app lets the Pangle SDK use on the phone: the SDK's own choices.
 */
class CustomController : TTCustomController()
