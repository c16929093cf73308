/*
 * Push server host names, and PushRegisterWorker builds its register URL from PUSH_HOST.
 */
package com.lorlanex.app.yunqi.push

const val PUSH_HOST = "msgio.push.example"
const val TEST_PUSH_HOST = "msgiotest.push.example"
