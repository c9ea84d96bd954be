/*
 * Checks the exact messages of three not-found exceptions, whose colour codes arrive already in
 * section-sign form.
 */
package io.github.evderia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.evderia.Spigot.Utils.Exceptions.EffectNotFoundException;
import io.github.evderia.Spigot.Utils.Exceptions.SongNotFoundException;
import io.github.evderia.Spigot.Utils.Exceptions.WorldNotExistsException;

import org.junit.jupiter.api.Test;

class ExceptionsTest {
    @Test
    void messagesHaveTheirColourCodesTranslated() {
        // assertEquals compares whole strings, so the space after §4 and the spaces inside the
        // brackets belong to the expected text.
        assertEquals("§4 §7[ ERROR §7] §cEffect cannot be null", new EffectNotFoundException().getMessage());
        assertEquals("§4 §7[ ERROR §7] §cSong cannot be null", new SongNotFoundException().getMessage());
        assertEquals("§4 §7[ ERROR §7] §cWorld cannot be null", new WorldNotExistsException().getMessage());
    }
}
