/*
 * Activity that inflates a layout and runs a coroutine timing example. The init blocks and the
 * property initializer run first. Then onCreate sets the layout, starts two empty main-thread
 * coroutines and calls test(). test() runs getDataA (1000 ms) and getDataB (2000 ms) at the same
 * time with async in lifecycleScope. It logs the sum, 3, after about 2000 ms rather than 3000.
 * launchOnUI and launchOnIO wrap a block in the Main or IO dispatcher.
 */
package com.fenmevik.chinabluenews

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.soldemex.trafficsound.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestUi : AppCompatActivity() {
    /**
     * Init blocks and property initializers run in source order during construction, so this
     * prints before firstProperty is assigned.
     */
    init {
        println("First property:")
    }
    private val firstProperty = "First property:"

    init {
        println("First initializer block that prints 0k")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_activity_exchange_card_cash)
        // By onCreate the constructor has finished, so firstProperty is always set here.
        println("First initializer block that prints ${firstProperty}")
        // Both launched bodies are empty, so these coroutines only get scheduled on the main
        // thread and finish without doing work.
        GlobalScope.launch(Dispatchers.Main){
            //在UI线程被触发
        }
        GlobalScope.launch(Dispatchers.Main){
            //在UI线程被触发
        }

        test()
    }

    /**
     * coroutineScope does not return until the launched child has printed, so the caller resumes
     * only after the dot is printed.
     */
    suspend fun printDot() = coroutineScope {
        launch { print(".") }
    }

    private fun test() {
        var TAG = "test"
        Log.d(TAG, "test: 方法开始")
        lifecycleScope.launch {
            val start = System.currentTimeMillis()
            // Both async calls start before either await, so the delays overlap: elapsed time is
            // about max(1000, 2000) = 2000 ms, and the sum is 1 + 2 = 3.
            val one = lifecycleScope.async { getDataA() }
            val two = lifecycleScope.async { getDataB() }
            Log.d(TAG, "test3: sum = ${one.await() + two.await()}，耗时：${System.currentTimeMillis() - start}")
        }
        // The launch returns without waiting, so this end log comes before the sum log.
        Log.d(TAG, "test: 方法结束")
    }

    /**
     * Same concurrent sum as test(), without the start and end logs.
     */
    private fun test3() {
        var TAG = "test"
        lifecycleScope.launch {
            val start = System.currentTimeMillis()

            val one = lifecycleScope.async {
                getDataA()
            }
            val two = lifecycleScope.async {
                getDataB()
            }
            Log.d(TAG, "test3: sum = ${one.await() + two.await()}，耗时：${System.currentTimeMillis() - start}")
        }
    }

    internal suspend fun getDataA(): Int {
        delay(1000)
        return 1
    }

    internal suspend fun getDataB(): Int {
        delay(2000)
        return 2
    }

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Suspends the caller until block has finished on the IO dispatcher, then resumes in the
     * caller's own context.
     */
    suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {
        withContext(Dispatchers.IO) {
            block()
        }
    }
}
