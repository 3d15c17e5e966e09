/*
 * Wraps a source so each SourceWriter call forwards to it; writeToFile wraps the opened path
 * target in use, closing it when the block ends.
 */
package app.response

import be.M_2
import be.U_2
import be.f_2
import be.g_2
import be.l_2

@JvmInline
internal value class SourceResponseBody(private val source: g_2) : SourceWriter {
    override suspend fun writeToFile(fileSystem: l_2, path: U_2) {
        M_2.b(fileSystem.p(path, false)).use {
            source.J0(it)
        }
    }

    override suspend fun writeTo(sink: f_2) {
        source.J0(sink)
    }

    override fun close() {
        source.close()
    }
}
