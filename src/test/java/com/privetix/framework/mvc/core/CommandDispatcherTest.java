/*
 * Checks that the dispatcher sends each request to the command bound to its class, or to a class
 * it extends, and that the dispatcher reuses one command instance across those requests.
 * CountCommand records every instance it creates in a static list, so tests can count the
 * instances and reach them. Before each test, setUp clears that list, reinitializes the shared
 * dispatcher instance and binds CountRequest again.
 */
package com.privetix.framework.mvc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Requests reach the command registered for their class; one command instance keeps its state. */
@RunWith(RobolectricTestRunner.class)
public class CommandDispatcherTest {

    public static class CountRequest extends AbsRequest {
        public CountRequest(String type) {
            super(type);
        }
    }

    public static class SubCountRequest extends CountRequest {
        public SubCountRequest() {
            super("sub");
        }
    }

    public static class UnboundRequest extends AbsRequest {
        public UnboundRequest() {
            super("none");
        }
    }

    /** Counts the requests it handled; "fail" answers with an error. */
    public static class CountCommand implements Command {
        /**
         * This list is static so it spans every dispatch and shows how many instances the
         * dispatcher made. setUp clears it.
         */
        static final List<CountCommand> made = new ArrayList<>();
        int count;
        boolean destroyed;

        public CountCommand() {
            made.add(this);
        }

        @Override
        public void handle(AbsRequest request, CommandResponseListener listener, Looper looper) {
            count++;
            if (listener != null) {
                // The data is the instance's running count. So the second request handled by the
                // same instance answers 2, while a request of type fail gets an error response
                // with no data.
                listener.onCommandResponse("fail".equals(request.getType())
                        ? CommandResponse.fail(request, "1", "failed")
                        : CommandResponse.success(request, count));
            }
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    private final List<CommandResponse> responses = new ArrayList<>();
    private final CommandResponseListener listener = new CommandResponseListener() {
        @Override
        public void onCommandResponse(CommandResponse response) {
            responses.add(response);
        }
    };
    private CommandDispatcher dispatcher;

    @Before
    public void setUp() {
        CountCommand.made.clear();
        dispatcher = CommandDispatcher.getInstance();
        dispatcher.initialize();
        dispatcher.registerCommand(CountRequest.class, CountCommand.class);
    }

    @Test
    public void oneCommandInstanceAnswersEveryRequestOfItsClasses() {
        // With sameThread, responses is already filled when dispatch returns, and the assertions
        // below rely on that.
        assertTrue(dispatcher.dispatch(new CountRequest("a"), listener, ThreadMode.sameThread));
        assertTrue(dispatcher.dispatch(new SubCountRequest(), listener, ThreadMode.sameThread));
        assertTrue(dispatcher.dispatch(new CountRequest("fail"), listener, ThreadMode.sameThread));

        assertEquals(1, CountCommand.made.size());
        // Index 1 is the SubCountRequest. The count reached 2 on the single instance, which shows
        // the subclass went to the same command as CountRequest.
        assertEquals(2, responses.get(1).getData());
        assertTrue(responses.get(1).getStatus().isSuccess());
        assertTrue(responses.get(2).getStatus().isFail());
        assertEquals("failed", responses.get(2).getErrorMsg());
        assertNull(responses.get(2).getData());
    }

    @Test
    public void anUnboundRequestIsNotRun() {
        // With no binding for its class, dispatch returns false and the listener is never called.
        assertFalse(dispatcher.dispatch(new UnboundRequest(), listener, ThreadMode.sameThread));
        assertTrue(responses.isEmpty());
    }

    @Test
    public void initializeDropsTheCommandsButKeepsTheBindings() {
        // The listener is null here, so only the creation of the command matters. That instance is
        // the one saved as first.
        dispatcher.dispatch(new CountRequest("a"), null, ThreadMode.sameThread);
        CountCommand first = CountCommand.made.get(0);

        dispatcher.initialize();
        // The response is checked only after idling the main looper, which runs the work posted to
        // it.
        dispatcher.dispatch(new CountRequest("b"), listener, ThreadMode.mainThread);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.destroyed);
        // After initialize, a second instance was made and its count started again from 1, while
        // the CountRequest binding from setUp still applied.
        assertEquals(2, CountCommand.made.size());
        assertEquals(1, responses.get(0).getData());
        assertSame(CountRequest.class, responses.get(0).getRequest().getClass());
    }
}
