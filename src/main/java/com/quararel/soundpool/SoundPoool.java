package com.quararel.soundpool;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.Minroo.Cake.R;

//SoundPool 		: 짧은 효과음을 재생할 수 있는 클래스이다.
public class SoundPoool {
	/**
	 * This is null until initSound runs, so every other method needs initSound first.
	 */
	private SoundPool sound_pool;
	/**
	 * Index 0 holds the button sound and index 1 the eat sound, so playSound accepts only 0 or 1.
	 */
	private int[] soundNumbers = new int[2];
	
	public void initSound(Context c){
		// SoundPool 객체 생성, 지원하는 음원 개수와 음원 스트럼 유형 지정 
		// 1) maxStreams  	: 동시에 플레이할 수 있는 음원의 개수 지정 
		// 2) streamType 	: 음원 스트림 유형을 지정 
		// 3) srcQuality  	: 음원의 품질을 지정(현재는 설정하지 않은 상태이므로 0을 사용)
		
		//STREAM_MUSIC 		: 게임 배경 음악에 쓰인다.
		//STREAM_SYSTEM 	: 기기에서 발생하는 시스템 효과음(알림음, 터치음 등)에 쓰인다.
		//STREAM_RING 		: 전화가 왔을 때, 알람이 울릴 때에 쓰인다.
		//STREAM_ALARM 		: 알람이 울릴 때에 쓰인다.
		//STREAM_NOTIFICATION: 새 메시지가 왔다거나 했을 때에 쓰인다.
		//STREAM_VOICE_CALL : 전화 통화에 쓰인다.
		//STREAM_DTMF 		: 번호판에서 버튼을 누를 때에 쓰인다.
		if(sound_pool != null)
			sound_pool.release();
		sound_pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		try{
			//load() 	: 음원 로드하는 메서드
			//id를 리턴하는데 play() 메서드에서 재생할 음원의 id를 전달할 때 사용한다.
			//1) Context 	: 실행 정보를 담고 있는 context
			//2) resId 		: 음원 리소스의 id
			//3) priority	: 우선 순위를 전달하지만, 아직은 사용되지 않으므로 1을 전달한다.
			soundNumbers[0] = sound_pool.load(c, R.raw.button, 1);		//첫번째 음원 로드
			soundNumbers[1] = sound_pool.load(c, R.raw.eat, 1);		//두번째 음원 로드
		} catch(Exception ex){
		}
	}
	
	public int playSound(int sound, boolean isRedo){
		
		// play() 	: 게임에서 음원을 실행하는 메서드
		// 1) soundID				: 재생할 음원 아이디
		// 2) left , right 			: 좌우 볼륨을 0.0~1.0 설정
		// 3) priority				: 같은 종류의 음원이 여러 개 있을 때 우선 순위.(리소스가 부족할 때 기존의 것을 멈추고 대체할 지 결정)
		// 4) 						: 0이면 대체 안함, 1이면 대체 함
		// 5) loop					: 반복 재생 횟수, -1이면 무한 반복(단독으로 사용된 경우)
		// 6) rate					: 재생 속도를 설정한다, 0.5 ~ 2. 재생속도가 1일때가 본래의 소리이다.
		int streamID;
		// When isRedo is true, loop -1 repeats the sound until stopSound is called with the
		// returned ID. Otherwise it plays once.
		if(isRedo)
			streamID = sound_pool.play(soundNumbers[sound], 1, 1, 0, -1, 1);
		else
			streamID = sound_pool.play(soundNumbers[sound], 1, 1, 0, 0, 1);
		// SoundPool returns 0 when playback fails, for example if the asynchronous load has not
		// finished yet.
		return streamID;
	}
	
	public void stopSound(int streamID){
		//stop() 	: 이미 재생이 시작된 음원을 멈추는 메서드
		sound_pool.stop(streamID);
	}
	
	//액티비티의 생명주가 일시 중지 상태  
	public void onPauseSound(){
		// SoundPool이 지원하는 음원들을 모두 일시 정지 상태로 두는 메소드
		sound_pool.autoPause();
	}

	//액티비티가 다시 실행 상태가 되었을 때 
	public void onResumeSound() {
		// SoundPool이 지원하는 음원들을 모두 다시 실행하는 메소드 
		sound_pool.autoResume();
	}

	//액티비티가 끝날 때
	public void onDestroySound() {
		sound_pool.release();
	}
}
