{"listchannel":[
{"id":"1","name":"News 24","subname":"News around the clock","logo":"http://api.tvstreaming.example/news24.png","channel1":"http://api.tvstreaming.example/live/news24.m3u8","channel2":"http://api.tvstreaming.example/live/news24-2.m3u8","channel3":"","channel4":""},
{"id":"2","name":"Sport One","subname":"Live sport","logo":"http://api.tvstreaming.example/sportone.png","channel1":"http://api.tvstreaming.example/live/sportone.m3u8","channel2":"","channel3":"","channel4":""},
{"id":"3","name":"Kids TV","subname":"Cartoons and more","logo":"http://api.tvstreaming.example/kidstv.png","channel1":"http://api.tvstreaming.example/live/kidstv.m3u8","channel2":"","channel3":"","channel4":""}
]}
