package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.Sort;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

import java.util.Comparator;
import java.util.Iterator;

/**
 * 舞台类,游戏所有Actor都呈现在此舞台中<br>
 * 此类提供描述所有Group的静态管理
 */
public final class GStage
{
	private static SpriteBatch	batch;
	private static BitmapFont		font;
	private static double		gameTime;
	private static float		delta;
	public static float			delayTime, bossDeathDelta;
	/**
	 * Upper bound in seconds for each frame's delta, 1/30 s by default, and also the length of one
	 * frame index in getIndex.
	 */
	private static float		sleepTime	= 1 / 30f;
	private static long			lastIndex	= 0;
	private static Stage		stage;
	public static ShaderProgram	shader;
	private static Color		clearColor	= Color.BLACK;
	private static ObjectMap<String, GUpdateService>	updateServices	= new ObjectMap<String, GUpdateService>();
	private static boolean			pauseUpdateServices	= false;

	/**
	 * 清除后的渲染回调更新服务接口
	 * @see render
	 */
	public interface GUpdateService
	{
		/**
		 * 更新方法
		 * @param delta 帧间隔时间(秒)
		 * @return true 那么在更新完毕后将自动被删除
		 */
		boolean update(float delta);
	}

	/**
	 * 添加一个演员到指定的层中
	 * @param layer 层
	 * @param actor 演员
	 * @see GLayer
	 */
	public static void addToLayer(GLayer layer, Actor actor)
	{
		getLayer(layer).addActor(actor);
	}

	/**
	 * 添加一个演员到指定的层中
	 * @param layer 层
	 * @param actor 演员
	 * @param beforeActor 在此演员之前插入
	 * @see GLayer
	 */
	public static void addToLayer(GLayer layer, Actor actor, Actor beforeActor)
	{
		getLayer(layer).addActorBefore(beforeActor, actor);
	}

	/**
	 * 清除所有舞台中的层
	 */
	public static void clearAllLayers()
	{
		GLayer layers[] = GLayer.values();
		for (int i = 0; i < layers.length; i++)
		{
			clearLayer(layers[i]);
		}
	}

	/**
	 * 清除层
	 * @param layer 层
	 * @see GLayer
	 */
	public static void clearLayer(GLayer layer)
	{
		SnapshotArray<Actor> children = getLayer(layer).getChildren();
		// begin/end iterate a snapshot of the children, so the loop sees a fixed list even if
		// freeing a child changes the layer.
		Actor actors[] = children.begin();
		int len = children.size;
		for (int i = 0; i < len; i++)
		{
			 Actor a = actors[i];
			 if(a.getClass() ==  GParticleSprite.class){((GParticleSprite)a).free();}
			 else {Pools.free(a);}
		}
		children.end();
		 // Clearing afterwards detaches every child from the layer, whichever free branch it went
		 // through.
		 getLayer(layer).clear();
	}

	/**
	 * 清除所有层的监听器
	 */
	public static void clearListeners()
	{
		EventListener[] listeners = getStageLayer().getCaptureListeners().toArray(EventListener.class);// 清空舞台根层的捕获监听器和普通监听器
		for (EventListener listener : listeners)
		{
			stage.removeCaptureListener(listener);
		}
		listeners = getStageLayer().getListeners().toArray(EventListener.class);
		for (EventListener listener : listeners)
		{
			stage.removeListener(listener);
		}
	}

	/**
	 * 清除舞台并加入调试信息演员
	 */
	public static void clearStage()
	{
		// This removes every child of the root, the layer groups too, and only the debug actor is
		// added back.
		stage.clear();
		initDebug();
	}

	/**
	 * 添加指定的层
	 * @param layer 层
	 * @see GLayer
	 */
	private static void createLayer(GLayer layer)
	{
		GLayerGroup group = new GLayerGroup();
		// The group is registered with the layer before it joins the stage, so getLayer works for
		// it at once. Layers are added in GLayer.values() order, so later layers draw on top.
		layer.init(group);
		stage.addActor(group);
	}

	/**
	 * 清除回收处理本方法
	 */
	public static void dispose()
	{
		stage.dispose();
		batch.dispose();
	}

	/**
	 * 获取指定层下指定名的第一个演员
	 * @param layer 层
	 * @param name 名
	 * @return 找到的演员,否则返回空
	 * @see GLayer
	 */
	public static Actor getActorAtLayer(GLayer layer, String name)
	{
		return getLayer(layer).findActor(name);
	}

	/**
	 * 获取此舞台对应的批处理绘图
	 * @return 舞台对应的批处理绘图
	 */
	public static SpriteBatch getBatch()
	{
		return (SpriteBatch) stage.getBatch();
	}

	/**
	 * 获取默认相机
	 * @return 默认相机
	 */
	public static OrthographicCamera getCamera()
	{
		return (OrthographicCamera) stage.getCamera();
	}

	/**
	 * 获取当前帧时间间隔(秒)<br>
	 * 为避免游戏卡顿,运行时间被限制 {@link setSleepTime}<br>
	 * @return 当前帧时间间隔(秒)
	 */
	public static float getDelta()
	{
		return delta;
	}

	/**
	 * 获取高度
	 * @return 高度
	 */
	public static int getHeight()
	{
		return (int) stage.getHeight();
	}

	/**
	 * 获取当前帧索引
	 * @return 当前帧索引
	 */
	public static int getIndex()
	{
		// Counts whole sleepTime steps of game time, e.g. 1.0 s of gameTime at 1/30 s per step
		// gives index 30.
		return (int) (gameTime / sleepTime);
	}
	
	/**
	 * 获取指定层<br>
	 * @param layer 层
	 * @return 指定层
	 */
	public static GLayerGroup getLayer(GLayer layer)
	{
		return layer.getGroup();
	}

	/**
	 * 获取舞台允许的帧间隔时间上限
	 * @return 睡眠时间
	 */
	public static float getSleepTime()
	{
		return sleepTime;
	}

	/**
	 * 获取舞台
	 * @return 舞台
	 */
	public static Stage getStage()
	{
		return stage;
	}

	/**
	 * 获取舞台高度
	 * @return 舞台高度
	 * @see stage
	 */
	public static float getStageHeight()
	{
		return stage.getHeight();
	}

	/**
	 * 获取舞台层
	 * @return 舞台层
	 */
	public static Group getStageLayer()
	{
		return stage.getRoot();
	}

	/**
	 * 获取舞台宽度
	 * @return 舞台宽度
	 * @see stage
	 */
	public static float getStageWidth()
	{
		return stage.getWidth();
	}

	/**
	 * 获取宽度
	 * @return 宽度
	 */
	public static int getWidth()
	{
		return (int) stage.getWidth();
	}

    /**
     * 初始方法
     * @param width 宽度
     * @param height 高度
     */
	public static void init(int width, int height)
	{
		initStage(width, height);
		initAllLayers();
	}

	/**
	 * 初始化添加所有GLayer下的层
	 * @see GLayer
	 */
	private static void initAllLayers()
	{
		GLayer layers[] = GLayer.values();
		for (int i = 0; i < layers.length; i++)
		{
			createLayer(layers[i]);
		}
	}

	/**
	 * 初始化添加显示调试信息的演员
	 */
	private static void initDebug()
	{
		font = GRes.loadDefaultFont();
		font.setColor(Color.GREEN);
		Actor actor = new Actor()
		{
			@Override
		    public void draw(Batch batch, float parentAlpha)
		    {
				int fps = Gdx.graphics.getFramesPerSecond();
				int maxSpritesInBatch = GStage.getBatch().maxSpritesInBatch;
				int renderCalls = GStage.getBatch().renderCalls;
				int totalRenderCalls = GStage.getBatch().totalRenderCalls;
				long javaHeap = Gdx.app.getJavaHeap() / 1024;
				long nativeHeap = Gdx.app.getNativeHeap() / 1024;
				com.badlogic.gdx.utils.StringBuilder sb = new com.badlogic.gdx.utils.StringBuilder();
				sb.append("fps : " + fps + "\r\n");
				sb.append("maxSpritesInBatch : " + maxSpritesInBatch + "\r\n");
				sb.append("renderCalls : " + renderCalls + "\r\n");
				sb.append("totalRenderCalls : " + totalRenderCalls + "\r\n\r\n");
				sb.append("javaHeap : " + javaHeap + " k\r\n");
				sb.append("nativeHeap : " + nativeHeap + " k\r\n\r\n");
				// The heap figures are in kilobytes, so above about 40 MB a collection is
				// requested on every frame this actor draws.
				if (javaHeap > 40000)
				{
					System.gc();
		}
				// With the y-down camera, 0,0 is the top-left corner of the stage.
				font.draw(batch, sb, 0, 0);
			}
		};
		actor.setName("debugActor");
		stage.addActor(actor);
	}

	/**
	 * 初始化舞台
	 * @param width 宽度
	 * @param height 高度
	 */
	private static void initStage(int width, int height)
	{
		shader = SpriteBatch.createDefaultShader();
		// The batch holds up to 1000 sprites before it must flush.
		batch = new SpriteBatch(1000);
		stage = new Stage(new ScalingViewport(Scaling.stretch, width, height), batch);
		// y points down with the origin at the top-left. This is set after the Stage is built so
		// it applies to the stage's own camera.
		getCamera().setToOrtho(true,width, height);
		Gdx.input.setInputProcessor(stage);
	}

	/**
	 * 当前帧是否应该更新
	 * @return 当前帧是否应该更新
	 */
	public static boolean isUpdate()
	{
		// True once per frame index. lastIndex is refreshed on every call, so a second call in the
		// same index returns false.
		boolean isNewIndex = getIndex() - lastIndex >= 1;
		lastIndex = getIndex();
		return isNewIndex;
	}

	/**
	 * 更新服务是否暂停
	 * @return 更新服务是否暂停
	 * @see updateServices
	 */
	public static boolean isUpdateServicesPause()
	{
		return pauseUpdateServices;
	}

	/**
	 * 注册更新服务,用于在清理(渲染)步骤的更新回调<br>
	 * 服务为空时删除该关键字对应的服务<br>
	 * @param key 关键字
	 * @param service 更新服务
	 * @see updateServices
	 */
	public static void registerUpdateService(String key, GUpdateService service)
	{
		if (service != null)
		{
			// An existing service under the same key is replaced.
			updateServices.put(key, service);
		}
		else
		{
			updateServices.remove(key);
		}
	}

	/**
	 * 从指定的层中删除一个演员<br>
	 * @param layer 层
	 * @param actor 演员
	 * @see GLayer
	 */
	public static void removeActor(GLayer layer, Actor actor)
	{
		getLayer(layer).removeActor(actor);
	}

	/**
	 * 渲染
	 */
	public static void render()
	{
 
		Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Services run after the clear and before act, so they get the previous frame's delta,
		// which is only updated below.
		updateServices(delta);
		
		// 慢动作时帧间隔逐渐增大
		if(!MyGamePlayData.slow)delta = Math.min(Gdx.graphics.getDeltaTime(), sleepTime);		
		else
		{    delayTime += 0.000002f ;
			  bossDeathDelta += delayTime;
			delta = Math.min(Gdx.graphics.getDeltaTime(), bossDeathDelta);
		}
		
		stage.act(delta);
		stage.draw();
		// gameTime adds up capped deltas, so getIndex follows game time and not wall-clock time.
		gameTime += delta;
	}

	/**
	 * 设置清除绘图前的背景
	 * @param clearColor
	 */
	public static void setClearColor(Color clearColor)
	{
		GStage.clearColor = clearColor;
	}

	/**
	 * 设置睡眠时间,即帧间隔时间的上限(秒)<br>
	 * @param time
	 */
	public static void setSleepTime(float time)
	{
		GStage.sleepTime = time;
	}

	/**
	 * 暂停更新服务<br>
	 * 也就是说所有更新回调服务全部被暂停
	 * @param pause 是否应该暂停
	 */
	public static void setUpdateServicesPause(boolean pause)
	{
		GStage.pauseUpdateServices = pause;
	}

	/**
	 * 设置视图
	 * @param width 宽度
	 * @param height 高度
	 */
	protected static void setViewport(int width, int height)
	{
		// false leaves the camera where it is instead of centring it on the new size.
		stage.getViewport().update(width, height, false);
	}

	/**
	 * 针对非序列化的排序<br>
	 * @param group 需要被排序的演员组
	 * @param comparator 排序的比较器
	 * @see Actor
	 */
	public static void sort(Group group, Comparator comparator)
	{
		Sort.instance().sort(group.getChildren(), comparator);
	}

	/**
	 * 针对非序列化的排序<br>
	 * @param layer 指定的层
	 * @see GLayer
	 */
	public static void sort(GLayer layer)
	{
		sort(getLayer(layer), layer.getComparator());
	}

	/**
	 * 排序所有带比较器的层<br>
	 * @see GLayer
	 */
	private static void sortLayers()
	{
		GLayer layers[] = GLayer.values();
		for (int i = 0; i < layers.length; i++)
		{
			// Layers without a comparator keep their insertion order.
			if (layers[i].getComparator() != null)
			{
				sort(layers[i]);
			}
		}
	}

	/**
	 * 更新服务
	 * @param delta 帧间隔时间(秒)
	 */
	public static void updateServices(float delta)
	{
		// While paused, no service runs and none is removed.
		if (!pauseUpdateServices)
		{
			Iterator<GUpdateService> itr = updateServices.values().iterator();
			while (itr.hasNext())
			{
				GUpdateService service = itr.next();
				if (service.update(delta))
				{
					// A service returning true is unregistered through the iterator, so the rest
					// still run once this frame.
					itr.remove();
				}
			}
		}
	}

	public TextureRegion getScreenSnapshot() {
		return	ScreenUtils.getFrameBufferTexture();
		}
}
