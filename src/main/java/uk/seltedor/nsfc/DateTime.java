/*
 * Holds a calendar date and time as seven int fields and converts it to and from a colon-separated
 * string and a count of seconds. Setters store fields raw and then call validate2, which carries
 * overflow upward from milliseconds to years. The boolean passed along decides only whether
 * negative fields also borrow from the next larger unit. asSeconds sums per-field second counts
 * measured from the start of year 2000, and differenceSeconds subtracts two such sums. reset and
 * init load every field from the time held by diddy.
 */
package uk.seltedor.nsfc;

class DateTime{
	int year;
	int month;
	int day;
	int hour;
	int minute;
	int second;
	int millisecond;
	
	public DateTime(){
		year=0;
		month=0;
		day=0;
		hour=0;
		minute=0;
		second=0;
		millisecond=0;
	}
	
	/**
	 * Returns this so construction and loading can be chained, as clone does with new
	 * DateTime().init(false).
	 */
	public final DateTime init( boolean renew ){
		reset( renew );
		return this;
	}
	
	public final void addMinutes( int delta,boolean validate ){
		setMinute( minute+delta,validate );
	}
	
	public final void addSeconds( int delta,boolean validate ){
		setSecond( second+delta,validate );
	}
	
	/**
	 * Seconds since 2000-01-01 00:00:00 under this class's own leap rule; milliseconds are not
	 * counted.
	 */
	public final int asSeconds(){
		return getYearsAsSeconds()+getMonthsAsSeconds()+getDaysAsSeconds()+getHoursAsSeconds()+getMinutesAsSeconds()+second;
	}
	
	/**
	 * init(false) reads the cached time, but every field is then overwritten, so the copy's values
	 * come only from this instance.
	 */
	public final DateTime clone(){
		DateTime nt=(new DateTime()).init(false);
		nt.millisecond=millisecond;
		nt.second=second;
		nt.minute=minute;
		nt.hour=hour;
		nt.day=day;
		nt.month=month;
		nt.year=year;
		return nt;
	}
	
	/**
	 * Behaves like set: fields are stored raw, then validate2 normalises them.
	 */
	public final void create( int ms,int s,int m,int h,int d,int mo,int y,boolean validate ){
		millisecond=ms;
		second=s;
		minute=m;
		hour=h;
		day=d;
		month=mo;
		year=y;
		validate2( validate );
	}
	
	public final int getDay(){
		return day;
	}
	
	/**
	 * Positive when this instance is later than a; for example, 10:00:30 minus 10:00:00 on the
	 * same day gives 30.
	 */
	public final int differenceSeconds( DateTime a ){
		int as=asSeconds();
		int bs=a.asSeconds();
		return as-bs;
	}
	
	/**
	 * Parses year:month:day:hour[:minute[:second[:millisecond]]]. Four to seven fields are
	 * accepted and missing trailing fields become 0, so "2010:3:5:14" gives 14:00:00.000 on 5
	 * March 2010. Any other field count prints a message and returns false with the fields
	 * unchanged. A non-numeric field makes Integer.parseInt throw NumberFormatException.
	 */
	public final boolean p_FromString( String s ){
		int ms,s2,m,h,d,mo,y;
		
		String[] t=bb_std_lang.split(s,":");
		if( bb_std_lang.length(t)==7 ){
			ms=Integer.parseInt(t[6].trim());
			s2=Integer.parseInt(t[5].trim());
			m=Integer.parseInt(t[4].trim());
			h=Integer.parseInt(t[3].trim());
			d=Integer.parseInt(t[2].trim());
			mo=Integer.parseInt(t[1].trim());
			y=Integer.parseInt(t[0].trim());
		}else if( bb_std_lang.length(t)==6 ){
			ms=0;
			s2=Integer.parseInt(t[5].trim());
			m=Integer.parseInt(t[4].trim());
			h=Integer.parseInt(t[3].trim());
			d=Integer.parseInt(t[2].trim());
			mo=Integer.parseInt(t[1].trim());
			y=Integer.parseInt(t[0].trim());
		}else if( bb_std_lang.length(t)==5 ){
			ms=0;
			s2=0;
			m=Integer.parseInt(t[4].trim());
			h=Integer.parseInt(t[3].trim());
			d=Integer.parseInt(t[2].trim());
			mo=Integer.parseInt(t[1].trim());
			y=Integer.parseInt(t[0].trim());
		}else if( bb_std_lang.length(t)==4 ){
			ms=0;
			s2=0;
			m=0;
			h=Integer.parseInt(t[3].trim());
			d=Integer.parseInt(t[2].trim());
			mo=Integer.parseInt(t[1].trim());
			y=Integer.parseInt(t[0].trim());
		}else {
			bb_std_lang.print( "!! Failed to load DateTime" );
			return false;
		}
		// Passing false still carries overflowing fields upward; only negative values are left as
		// they are.
		create( ms,s2,m,h,d,mo,y,false );
		return true;
	}
	
	public final int getDaysAsSeconds(){
		// day is 1-based, so the first day of a month contributes 0 seconds.
		return (day-1)*86400;
	}
	
	/**
	 * m must be 1..12; any other value returns 0. A negative y skips the leap test, so February
	 * then gives 28.
	 */
	public final int getDaysInMonth( int m,int y ){
		if( m==1 ) return 31;
		if( m==2 ){
			if( y>=0 && isLeapYear2( y ) ) return 29;
			return 28;
		}
		if( m==3 ) return 31;
		if( m==4 ) return 30;
		if( m==5 ) return 31;
		if( m==6 ) return 30;
		if( m==7 ) return 31;
		if( m==8 ) return 31;
		if( m==9 ) return 30;
		if( m==10 ) return 31;
		if( m==11 ) return 30;
		if( m==12 ) return 31;
		return 0;
	}
	
	public final int getHoursAsSeconds(){
		return hour*3600;
	}
	
	public final int getMinutesAsSeconds(){
		return minute*60;
	}
	
	public final int getMonthAsSeconds( int monthNo ){
		// 2505600 is 29*86400. The leap test here uses this object's year, which is why
		// getDaysInMonth is given -1 to skip its own test.
		if( monthNo==2 && isLeapYear() ){
			return 2505600;
		}
		int days=getDaysInMonth( monthNo,-1 );
		return days*86400;
	}
	
	/**
	 * Adds the lengths of the whole months before the current one, so month 3 sums January and
	 * February.
	 */
	public final int getMonthsAsSeconds(){
		int sum=0;
		int months=month-1;
		if( months>0 ){
			int i=1;
			while( i<=months ){
				int t1=getMonthAsSeconds( i );
				
				sum+=t1;
				i++;
			}
		}
		return sum;
	}
	
	public final int getYearsAsSeconds(){
		// 2005 gives 5*31536000 + ((2005-2000+3)/4)*86400 = 157852800.
		int seconds=(year-2000)*31536000;
		// Adds one day for each leap year from 2000 up to year-1 under the every-fourth-year rule.
		seconds+=((year-2000+3)/4)*86400;
		return seconds;
	}
	
	public final int getHour(){
		return hour;
	}
	
	public final boolean isLeapYear(){
		return (year-2000) % 4==0;
	}
	
	public final boolean isLeapYear2( int y ){
		return (y-2000) % 4==0;
	}
	
	public final int getMinute(){
		return minute;
	}
	
	public final int getMonth(){
		return month;
	}
	
	/**
	 * With renew true, diddy.cacheTime() is called before the seven cached getters are read; with
	 * false, the getters are read without that call.
	 */
	public final void reset( boolean renew ){
		if( renew ){
			diddy.cacheTime();
		}
		year=diddy.getCachedYear();
		month=diddy.getCachedMonth();
		day=diddy.getCachedDayOfMonth();
		hour=diddy.getCachedHours();
		minute=diddy.getCachedMinutes();
		second=diddy.getCachedSeconds();
		millisecond=diddy.getCachedMilliSeconds();
	}
	
	public final void set( int ms,int s,int m,int h,int d,int mo,int y,boolean validate ){
		millisecond=ms;
		second=s;
		minute=m;
		hour=h;
		day=d;
		month=mo;
		year=y;
		validate2( validate );
	}
	
	public final void setFrom( DateTime dt ){
		millisecond=dt.millisecond;
		second=dt.second;
		minute=dt.minute;
		hour=dt.hour;
		day=dt.day;
		month=dt.month;
		year=dt.year;
	}
	
	public final void setHour( int hour,boolean validate ){
		this.hour=hour;
		validate2( validate );
	}
	
	public final void setMillisecond( int ms,boolean validate ){
		millisecond=ms;
		validate2( validate );
	}
	
	public final void setMinute( int m,boolean validate ){
		minute=m;
		validate2( validate );
	}
	
	public final void setSecond( int s,boolean validate ){
		second=s;
		validate2( validate );
	}
	
	public final String p_ToString2(){
		return String.valueOf(year)+":"+String.valueOf(month)+":"+String.valueOf(day)+":"+String.valueOf(hour)+":"+String.valueOf(minute)+":"+String.valueOf(second)+":"+String.valueOf(millisecond);
	}
	
	/**
	 * Runs from the smallest unit up, so a carry produced by one step is absorbed by the next. For
	 * example, minute 59 with second 60 becomes minute 60, which is then carried into the hour.
	 */
	public final void validate2( boolean hop ){
		validateMillisecond( hop );
		validateSecond( hop );
		validateMinute( hop );
		validateHour( hop );
		validateDay( hop );
		validateMonth( hop );
	}
	
	/**
	 * validateMonth runs inside the loop so that month is 1..12 before getDaysInMonth looks it up.
	 * For example, 32 January 2004 becomes 1 February; with hop, day 0 of March 2004 becomes 29
	 * February.
	 */
	public final void validateDay( boolean hop ){
		int days;
		while( true ){
			validateMonth( hop );
			days=getDaysInMonth( month,year );
			if( day>days ){
				day-=days;
				month+=1;
			}else 
				break;
		}
		if( hop ){
			while( day<=0 ){
				month-=1;
				validateMonth( hop );
				days=getDaysInMonth( month,year );
				day+=days;
			}
		}
	}
	
	/**
	 * Overflow is always carried, while hop only enables the borrow for negative values; for
	 * example, hour -1 becomes 23 on the previous day.
	 */
	public final void validateHour( boolean hop ){
		while( hour>=24 ){
			hour-=24;
			day+=1;
		}
		if( hop ){
			while( hour<0 ){
				hour+=24;
				day-=1;
			}
		}
	}
	
	public final void validateMillisecond( boolean hop ){
		while( millisecond>=1000 ){
			millisecond-=1000;
			second+=1;
		}
		if( hop ){
			while( millisecond<0 ){
				millisecond+=1000;
				second-=1;
			}
		}
	}
	
	public final void validateMinute( boolean hop ){
		while( minute>=60 ){
			minute-=60;
			hour+=1;
		}
		if( hop ){
			while( minute<0 ){
				minute+=60;
				hour-=1;
			}
		}
	}
	
	public final void validateMonth( boolean hop ){
		while( month>12 ){
			month-=12;
			year+=1;
		}
		if( hop ){
			// The test is month<=0 because months are 1-based: month 0 becomes 12 of the previous
			// year.
			while( month<=0 ){
				month+=12;
				year-=1;
			}
		}
	}
	
	public final void validateSecond( boolean hop ){
		while( second>=60 ){
			second-=60;
			minute+=1;
		}
		if( hop ){
			while( second<0 ){
				second+=60;
				minute-=1;
			}
		}
	}
	
	public final int getYear(){
		return year;
	}
}
