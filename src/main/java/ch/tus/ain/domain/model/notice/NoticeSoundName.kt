/*
 * Pairs each notice sound constant with the name of its .wav file.
 */
package ch.tus.ain.domain.model.notice

enum class NoticeSoundName(
    val soundName: String
) {
    SIREN2X(soundName = "siren@2x.wav"),
    SIREN(soundName = "siren.wav"),
    EMPTY(soundName = "empty.wav"),
    PING(soundName = "beep.wav")
}
