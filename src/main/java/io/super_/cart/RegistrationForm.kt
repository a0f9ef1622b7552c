package io.super_.cart

import java.time.LocalDate

/**
 * The registration form: the name and the birthday are required, the email is optional but must
 * look like one when given.
 */
data class RegistrationForm(
    val name: String = "",
    val email: String = "",
    val birthday: LocalDate? = null,
    val isLoading: Boolean = false,
) {
    val isEmailValid: Boolean get() = email.isBlank() || EMAIL.matches(email.trim())

    val isDoneEnabled: Boolean get() = name.isNotBlank() && birthday != null && isEmailValid && !isLoading

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
