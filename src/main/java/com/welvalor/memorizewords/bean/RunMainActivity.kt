package com.welvalor.memorizewords.bean

/**
 * EventBus event: the home screen has to be entered again (after a VIP card was used).
 */
class RunMainActivity
