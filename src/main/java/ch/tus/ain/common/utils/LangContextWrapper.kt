/*
 * Builds a Context whose resources use a chosen language. wrap copies the base configuration,
 * applies the locale and its layout direction, and also sets the process-wide default Locale,
 * which Locale.getDefault readers such as DateFormatUtils see afterwards. A blank language still
 * wraps the base context but leaves its configuration unchanged.
 */
package ch.tus.ain.common.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LangContextWrapper private constructor(base: Context?): ContextWrapper(base) {
    companion object {

        private val enLocale = Locale("en")
        private val trLocale = Locale("tr")
        private val ruLocale = Locale("ru")
        private val arLocale = Locale("ar")
        private val frLocale = Locale("fr")
        private val persianLocale = Locale("fa")
        private val plLocale = Locale("pl")
        private val nlLocale = Locale("nl")
        private val esLocale = Locale("es")
        private val deLocale = Locale("de")
        private val itLocale = Locale("it")
        private val faLocale = Locale("ira")
        private val idLocale = Locale("in")
        private val viLocale = Locale("vi")
        private val hiLocale = Locale("hi")
        private val ptLocale = Locale("pt")

        fun wrap(baseContext: Context, language: String): ContextWrapper {
            var context: Context = baseContext
            val configuration = Configuration(context.resources.configuration)
            if (language.isNotBlank()) {
                val locale: Locale = returnOrCreateLocale(language)
                // setDefault is process-wide, so it affects every later Locale.getDefault call,
                // not just this context.
                Locale.setDefault(locale)
                configuration.setLocale(locale)
                // Right-to-left locales such as ar and fa switch the layout direction here.
                configuration.setLayoutDirection(locale)
                context = context.createConfigurationContext(configuration)
            }
            return LangContextWrapper(context)
        }

        private fun returnOrCreateLocale(language: String): Locale {
            // Listed codes reuse one cached instance each; an unlisted code, for example ja, gets
            // a new Locale on every call.
            return when (language) {
                "en" -> enLocale
                "tr" -> trLocale
                "ru" -> ruLocale
                "ar" -> arLocale
                "fr" -> frLocale
                "fa" -> persianLocale
                "pl" -> plLocale
                "nl" -> nlLocale
                "es" -> esLocale
                "de" -> deLocale
                "it" -> itLocale
                "ira" -> faLocale
                "in" -> idLocale
                "vi" -> viLocale
                "hi" -> hiLocale
                "pt" -> ptLocale
                else -> Locale(language)
            }
        }
    }
}
