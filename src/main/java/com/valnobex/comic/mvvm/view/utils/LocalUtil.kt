/*
 * Finds the user's province and city by fetching a configured web page and pulling them out with
 * configured regular expressions, then stores them in Constant. initConfig runs the lookup on a
 * new thread, so its action runs on that thread after Constant.prov and Constant.city are
 * assigned.
 */
package com.valnobex.comic.mvvm.view.utils

import com.valnobex.comic.constant.Constant
import org.jsoup.Jsoup

object LocalUtil {

    /**
     * 初始化
     */
    fun initConfig(action: () -> Unit) {
        Thread{
            //用户ip归属地
            getLocal { prov, city ->
                Constant.prov = prov
                Constant.city = city
                action()
            }
        }.start()
    }

    private fun getLocal(action: (String?, String?) -> Unit) {
        var prov: String? = null
        var city: String? = null
        // Without ipRegular or its url, no request is made and action receives (null, null).
        Constant.config.ipRegular?.let { ipRegular ->
            ipRegular.url?.let { url ->
                try {
                    // This fetch blocks the current thread, and initConfig runs it on its own
                    // thread.
                    val all = Jsoup.connect(url).get()
                    val html = all.html()
                    ipRegular.prov?.let { proc ->
                        val regexprov = Regex(proc)
                        val firstprov = regexprov.findAll(html).toList()
                        // The groups of every match are flattened, so index 1 is the first capture
                        // group of the first match. For example, one match with one group gives
                        // [whole match, group].
                        val provs = firstprov.flatMap { it.groupValues }
                        if (provs.size > 1) {
                            prov = provs[1]
                            // The city is looked up only after a province was found.
                            ipRegular.city?.let { proc ->
                                val regex = Regex(proc)
                                val first = regex.findAll(html).toList()
                                val citys = first.flatMap { it.groupValues }
                                city = citys[1]
                            }
                        }
                    }
                }catch (e:Exception){
                    // A failure after prov was set, such as a city pattern with no match, keeps
                    // that prov with a null city, and action is still invoked.
                    e.printStackTrace()
                }
            }
        }
        action.invoke(prov,city)
    }
}
