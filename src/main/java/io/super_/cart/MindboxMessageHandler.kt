package io.super_.cart

/**
 * Опциональные методы логики работы с InApp сообщениями.
 *
 * @property imageFailureHandler Обработчик ошибок загрузки изображений для InApp сообщений.
 * @property imageLoader Способ загрузки изображений для InApp сообщений.
 */
data class MindboxMessageHandler(
    val imageFailureHandler: ImageFailureHandler = identity,
    val imageLoader: ImageLoader = ImageLoader.defaultImageLoader
)
