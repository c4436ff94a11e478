/*
 * Checks that SerialExecutor runs submitted tasks one at a time, in submission order, on a thread
 * other than the caller's. It also checks that a task submitted from inside a running task runs at
 * once, inline, before the outer task goes on.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SerialExecutorTest {

    @Test
    public void runsTasksInOrderOffTheCallerAndNestedSubmitsInline() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        Thread[] worker = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(() -> {
            worker[0] = Thread.currentThread();
            log.add("a1");
            executor.execute(() -> log.add("nested"));
            log.add("a2");
        });
        executor.execute(() -> log.add("b"));
        executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // "nested" sits between "a1" and "a2", so the inner submit ran inside the outer task
        // rather than being queued behind "b".
        assertEquals(Arrays.asList("a1", "nested", "a2", "b"), log);
        assertNotSame(Thread.currentThread(), worker[0]);
    }
}
