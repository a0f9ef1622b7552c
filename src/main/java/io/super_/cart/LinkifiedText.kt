package io.super_.cart

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import ru.sysavik.cosmetic.R

/**
 * Класс для представления строки с ссылками
 *
 * @param context контекст, передаваемый в span ссылки
 * @param stringRes ресурс с текстом (вхождения %s заменяются на имя кнопки)
 * @param buttonName имя кнопки, подставляемое вместо %s в кавычках «...»
 * @param onLinkClick колбэк на клик по ссылке
 */
class LinkifiedText(
    private val context: Context,
    @StringRes stringRes: Int,
    buttonName: String,
    private val links: List<Link>,
    private val onLinkClick: () -> Unit,
) {
    private val text: SpannableString
    private val annotations: Array<Annotation>

    /** The agreement's text with its links, the button named as [actionTitle]. */
    constructor(context: Context, agreement: Agreement, actionTitle: String, clickHandler: () -> Unit) :
        this(context, agreement.termsStringRes, actionTitle, agreement.links, clickHandler)

    init {
        // Every "%s" is replaced with the quoted button name; the spans of the resource text,
        // including its annotation tags, are kept in the result.
        val raw =
            TextUtils.replace(context.getText(stringRes), arrayOf("%s"), arrayOf("«${buttonName}»"))

        text = SpannableString.valueOf(raw)
        // Annotations are collected once here, and applyTo matches each link to one of them by its
        // value.
        annotations = text.getSpans(0, text.length, Annotation::class.java)
    }

    /**
     * Применить ссылки к TextView
     *
     * @param view TextView с ссылкой
     */
    fun applyTo(view: TextView) {
        // Each link needs an annotation whose value equals its annotationKey, or applyTo throws
        // IllegalArgumentException; if several match, the first one found is used.
        links.forEach { link ->
            val annotation = annotations.find { it.value == link.annotationKey }
                ?: throw IllegalArgumentException("Annotation for link $link was not found")

            // The link span covers exactly the annotated range; exclusive bounds keep text
            // inserted at either edge out of the link.
            text.setSpan(
                ColoredUrlSpan(link.url, context, onLinkClick),
                text.getSpanStart(annotation),
                text.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        view.text = text
        // Without LinkMovementMethod, taps on the link spans are not dispatched to them.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    sealed class Agreement(
        @StringRes open val termsStringRes: Int,
        open val links: List<Link>,
    ) {
        data class AuthorizationTermsAgreement(
            @StringRes override val termsStringRes: Int = ru.sysavik.cosmetic.R.string.authorization_terms_of_use,
            override val links: List<Link> = listOf(
                Link.UserAgreementLink,
                Link.PersonalDataPolicyLink
            )
        ) : Agreement(termsStringRes, links)
    }

    sealed class Link(
        val url: String,
        val annotationKey: String,
    ) {
        /**
         * Final so every link object prints its url and key, which the not-found error message
         * relies on.
         */
        final override fun toString(): String = "Link(url='$url', annotationKey='$annotationKey')"

        object UserAgreementLink : Link(
            url = "https://shop.example/upload/mobile_user_agreement.pdf",
            annotationKey = "user_agreement"
        )

        object PersonalDataPolicyLink : Link(
            url = "https://shop.example/upload/mobile_data_policy.pdf",
            annotationKey = "personal_data_policy"
        )
    }
}
