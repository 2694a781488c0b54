package com.mb.xinhua.app.data.message

/**
 * Posted when the one-click login pre-check finishes; message is true when one-click login can be
 * offered.
 */
class JVerifyMessage(val message: Boolean)
