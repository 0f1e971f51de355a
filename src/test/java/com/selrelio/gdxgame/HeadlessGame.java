package com.selrelio.gdxgame;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * Test harness: runs a {@link GMain} in a libGDX HeadlessApplication (60 updates per second) with
 * a Mockito GL20 in place of OpenGL, and preferences in a temporary folder. Everything that
 * touches the game runs on the game's own thread through {@link #call} / {@link #run}.
 */
public class HeadlessGame
{
	private static final long			TIMEOUT_MS	= 60000;

	private final GMain					game;
	private final HeadlessApplication	app;
	private final Path					preferencesDir;
	private final CountDownLatch		created		= new CountDownLatch(1);
	private final CountDownLatch		disposed	= new CountDownLatch(1);
	private final AtomicLong			frames		= new AtomicLong();
	private volatile Throwable			failure;

	/**
	 * Starts the game and waits until GMain.create has run.
	 * @param payInter the platform the game talks to
	 */
	public HeadlessGame(PayInter payInter)
	{
		try
		{
			preferencesDir = Files.createTempDirectory("gdxgame-prefs");
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 60;
		// The headless backend puts preferences under the user's home folder: reach the temporary
		// folder from there.
		Path home = Paths.get(System.getProperty("user.home")).toAbsolutePath();
		config.preferencesDirectory = home.relativize(preferencesDir.toAbsolutePath()) + File.separator;
		game = new GMain(payInter);
		app = new HeadlessApplication(new Wrapper(), config);
		try
		{
			await(created, "create");
			checkFailure();
		}
		catch (RuntimeException | Error e)
		{
			// the game thread would otherwise keep running (and the test JVM alive)
			stop();
			throw e;
		}
	}

	/** @return the game */
	public GMain getGame()
	{
		return game;
	}

	/**
	 * Runs code on the game thread between frames and waits for it.
	 * @return what the code returns
	 */
	public <T> T call(final Callable<T> code)
	{
		checkFailure();
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		final CountDownLatch done = new CountDownLatch(1);
		app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					result.set(code.call());
				}
				catch (Throwable t)
				{
					error.set(t);
				}
				finally
				{
					done.countDown();
				}
			}
		});
		await(done, "code on the game thread");
		if (error.get() instanceof RuntimeException)
		{
			throw (RuntimeException) error.get();
		}
		if (error.get() instanceof Error)
		{
			throw (Error) error.get();
		}
		if (error.get() != null)
		{
			throw new RuntimeException(error.get());
		}
		return result.get();
	}

	/**
	 * Runs code on the game thread between frames and waits for it.
	 */
	public void run(final Runnable code)
	{
		call(new Callable<Object>()
		{
			@Override
			public Object call()
			{
				code.run();
				return null;
			}
		});
	}

	/**
	 * Lets n frames run.
	 */
	public void waitFrames(int n)
	{
		long target = frames.get() + n;
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (frames.get() < target)
		{
			checkFailure();
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out waiting for " + n + " frames");
			}
			sleep();
		}
		checkFailure();
	}

	/**
	 * Lets frames run until the condition (tested on the game thread) holds.
	 * @param timeoutMs how long to wait at most
	 */
	public void waitUntil(final BooleanSupplier condition, long timeoutMs)
	{
		long end = System.currentTimeMillis() + timeoutMs;
		while (true)
		{
			boolean holds = call(new Callable<Boolean>()
			{
				@Override
				public Boolean call()
				{
					return condition.getAsBoolean();
				}
			});
			if (holds)
			{
				return;
			}
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("condition not met within " + timeoutMs + " ms");
			}
			waitFrames(1);
		}
	}

	/**
	 * @return the first actor on the stage with that name (searched depth-first), or null
	 */
	public Actor findActor(final String name)
	{
		return call(new Callable<Actor>()
		{
			@Override
			public Actor call()
			{
				return GStage.getStage().getRoot().findActor(name);
			}
		});
	}

	/**
	 * Touches the named actor; fails when there is none.
	 */
	public void touch(String name)
	{
		Actor actor = findActor(name);
		if (actor == null)
		{
			throw new AssertionError("no actor named " + name + " on the stage");
		}
		touch(actor);
	}

	/**
	 * Touches an actor as a finger would: touchDown then touchUp at its centre, fired at the actor
	 * (capture from the root, then bubbling up from the actor).
	 */
	public void touch(final Actor actor)
	{
		run(new Runnable()
		{
			@Override
			public void run()
			{
				if (actor.getStage() == null)
				{
					throw new AssertionError("actor is not on the stage: " + actor);
				}
				Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
				fire(actor, InputEvent.Type.touchDown, centre);
				fire(actor, InputEvent.Type.touchUp, centre);
			}
		});
	}

	/** Fires one touch event of that type at the actor, at the stage point given. */
	public static void fire(Actor actor, InputEvent.Type type, Vector2 at)
	{
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(actor.getStage());
		event.setStageX(at.x);
		event.setStageY(at.y);
		event.setPointer(0);
		event.setButton(Input.Buttons.LEFT);
		// The touchUp is fired here too, so no touch focus is left for the stage to end later.
		event.setTouchFocus(false);
		actor.fire(event);
	}

	/**
	 * @return the current screen
	 */
	public Screen getScreen()
	{
		return call(new Callable<Screen>()
		{
			@Override
			public Screen call()
			{
				return game.getScreen();
			}
		});
	}

	/**
	 * Stops the game, waits for its dispose and deletes the temporary preferences.
	 */
	public void stop()
	{
		app.exit();
		try
		{
			disposed.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		try (Stream<Path> paths = Files.walk(preferencesDir))
		{
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		catch (IOException e)
		{
			// left for the system's temporary-file cleaning
		}
	}

	private void checkFailure()
	{
		if (failure != null)
		{
			throw new AssertionError("the game thread failed", failure);
		}
	}

	private void await(CountDownLatch latch, String what)
	{
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		try
		{
			while (!latch.await(20, TimeUnit.MILLISECONDS))
			{
				checkFailure();
				if (System.currentTimeMillis() > end)
				{
					throw new AssertionError("timed out waiting for " + what);
				}
			}
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}

	private static void sleep()
	{
		try
		{
			Thread.sleep(5);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}

	/**
	 * A GL20 that does nothing: shaders compile and link, programs have no attributes or
	 * uniforms, every other call returns 0.
	 */
	static GL20 mockGL()
	{
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(invocation ->
		{
			((IntBuffer) invocation.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(invocation ->
		{
			int pname = invocation.getArgument(1);
			((IntBuffer) invocation.getArgument(2)).put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		return gl;
	}

	/** Installs the GL stand-in, then runs GMain, keeping the first failure instead of dying. */
	private class Wrapper implements ApplicationListener
	{
		@Override
		public void create()
		{
			try
			{
				GL20 gl = mockGL();
				Gdx.gl = gl;
				Gdx.gl20 = gl;
				game.create();
			}
			catch (Throwable t)
			{
				failure = t;
			}
			finally
			{
				created.countDown();
			}
		}

		@Override
		public void render()
		{
			if (failure == null)
			{
				try
				{
					game.render();
				}
				catch (Throwable t)
				{
					failure = t;
				}
			}
			frames.incrementAndGet();
		}

		@Override
		public void resize(int width, int height)
		{
			game.resize(width, height);
		}

		@Override
		public void pause()
		{
			game.pause();
		}

		@Override
		public void resume()
		{
			game.resume();
		}

		@Override
		public void dispose()
		{
			try
			{
				game.dispose();
			}
			catch (Throwable t)
			{
				// the game is over; nothing is left to report it to
			}
			finally
			{
				disposed.countDown();
			}
		}
	}
}
