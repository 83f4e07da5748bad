package app.network.model

/** Maps a value of [A] to [B]; a companion object extends it to map its own class. */
abstract class Mapper<A, B> {
    abstract fun A.transform(): B

    @JvmName("map")
    fun transform(value: A): B = value.transform()
}
