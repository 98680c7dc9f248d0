package app.database;

import java.util.List;

import core.Unit;
import coroutines.Continuation;

/**
 * Methods that return Object take a Continuation and suspend. getById is the only blocking lookup
 * and returns the entity directly.
 */
public interface SessionDao {
    Object getAll(Continuation<? super List<TherapyEntity>> continuation);

    Object update(TherapyEntity entity, Continuation<? super Unit> continuation);

    TherapyEntity getById(long id);

    Object findById(long id, Continuation<? super TherapyEntity> continuation);

    Object getFirst(Continuation<? super TherapyEntity> continuation);

    /**
     * The result is the id of the inserted row.
     */
    Object insertAndReturnId(TherapyEntity entity, Continuation<? super Long> continuation);

    Object delete(TherapyEntity entity, Continuation<? super Unit> continuation);
}
